/*
 * Shows a card asking the user to share the app, with dismiss, maybe-later and invite choices.
 * Dismiss reports -1 under the key "share" to SnoozeResultHandler, while maybe-later just closes.
 * An activity result with request code 32 and RESULT_OK reports 1 and closes the dialog. Like the
 * sibling dialogs, it starts its views hidden, offsets the card after layout and animates
 * everything in on focus change.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import app.binding.TripleTextCardBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import base.BaseDialogActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import app.utils.SnoozeResultHandler;

import app.screens.ShareScreen;

public class ShareDialogActivity extends BaseDialogActivity<TripleTextCardBinding> {

    @BindView(R.id.mBackground) View mBackground;
    @BindView(R.id.mCardView) View mCardView;
    @BindView(R.id.mMoon) View mMoon;

    @Override public TripleTextCardBinding inflateBinding(LayoutInflater inflater) {
        return TripleTextCardBinding.inflate(inflater);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must pass. A cancelled result, or an OK for a different request code, leaves
        // the dialog open and reports nothing.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            SnoozeResultHandler.handleResult(this, "share", 1);
            finish();
        }

    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mMoon.setAlpha(0);
        mMoon.setScaleX(.8f);
        mMoon.setScaleY(.8f);
        // Before the first layout the card's height is 0, so the offset is set here instead. A 300
        // px card, for example, is moved down 150 px. Detaching the listener stops relayouts from
        // undoing the animation.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                mCardView.setTranslationY(mCardView.getHeight()/2);
                mCardView.setAlpha(0);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Logs a share-screen view on every onCreate.
        getApp().getAnalytics().track(new ShareScreen());
    }

    @OnClick public void onDismiss() {
        // Reports -1 for "share", while onMaybeLater closes without a report.
        SnoozeResultHandler.handleResult(this, "share", -1);
        finish();
    }

    @OnClick public void onInviteClicked() {
    }

    @OnClick public void onMaybeLater() {
        finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Fades run for 400 ms. The moon runs from 250 ms to 400 ms, so all three settle together.
        // Any focus change reruns them toward the same end values.
        mBackground.animate().alpha(1).setDuration(400).start();
        mCardView.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        mMoon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150)
             .setInterpolator(new AccelerateInterpolator(1f)).start();
    }

}
