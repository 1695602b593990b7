/*
 * Shows a survey invitation card. Its dismiss button opens the survey in a viewer, and its
 * maybe-later button only closes the card. onCreate hides the views, offsets the card after layout
 * and saves a survey-shown preference entry as true. Focus changes then animate everything into
 * view.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import app.binding.DualTextCardBinding;

import android.content.Intent;
import android.net.Uri;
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

import app.prefs.store.SurveyV1DialogShownEntry;

import preference.PreferenceManager;

public class SurveyDialogActivity extends BaseDialogActivity<DualTextCardBinding> {

    @BindView(R.id.mBackground) View mBackground;
    @BindView(R.id.mCardView) View mCardView;
    @BindView(R.id.mMoon) View mMoon;

    @Override public DualTextCardBinding inflateBinding(LayoutInflater inflater) {
        return DualTextCardBinding.inflate(inflater);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mMoon.setAlpha(0);
        mMoon.setScaleX(.8f);
        mMoon.setScaleY(.8f);
        // The card has no height before layout, so the half-height drop is applied here once. A
        // 360 px card, for example, starts 180 px low, and the listener removes itself so later
        // layouts leave the card alone.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                mCardView.setTranslationY(mCardView.getHeight()/2);
                mCardView.setAlpha(0);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Saved on creation, before any choice, so the entry is true even if the user leaves
        // through maybe-later or back. The completion callback is empty, and nothing waits on the
        // save.
        getApp().getPreferences().saveAsync(new SurveyV1DialogShownEntry(true), new PreferenceManager.CompletionListener() {
            @Override public void onComplete() {

            }
        });
    }

    @OnClick public void onDismiss() {
        // finish only marks the activity to close once this method returns, so the startActivity
        // call below still runs from this context.
        finish();
        // An implicit ACTION_VIEW intent, so the system chooses which app opens the survey
        // address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://survey.example/form")));
    }

    @OnClick public void onMaybeLater() {
        finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The moon's 250 ms delay plus its 150 ms duration ends together with the 400 ms card and
        // background animations. Every focus change reruns this toward the same end values.
        mBackground.animate().alpha(1).setDuration(400).start();
        mCardView.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        mMoon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150)
             .setInterpolator(new AccelerateInterpolator(1f)).start();
    }

}
