/*
 * Shows a card asking the user to allow notifications and hands the answer back to the launching
 * activity as a result code. onCreate hides the background, card and moon and loads the moon
 * images. A one-shot layout listener then pushes the card down once its height is known, and
 * onWindowFocusChanged animates all three views back in. The view fields are used right after
 * super.onCreate, and the _ViewBinding class is what fills them and routes taps on the background,
 * no and yes views to onCancel, onNo and onYes.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import app.binding.GifCardBinding;

import images.MoonImage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import base.BaseDialogActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import pl.droidsonroids.gif.GifImageView;

public class NotificationPermissionDialogActivity extends BaseDialogActivity<GifCardBinding> {

    @BindView(R.id.mBackground) View mBackground;
    @BindView(R.id.mCardView) View mCardView;
    @BindView(R.id.mMoon) View mMoon;
    @BindView(R.id.mMoonBase) ImageView mMoonBase;
    @BindView(R.id.mGif) GifImageView mGif;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NotificationPermissionDialogActivity.class);
        return intent;
    }

    @Override
    public GifCardBinding inflateBinding(LayoutInflater inflater) {
        return GifCardBinding.inflate(inflater);
    }

    /**
     * Bound to taps on the dimmed background. It finishes without calling setResult, so the caller
     * receives the default RESULT_CANCELED, the same code onNo sets explicitly.
     */
    @OnClick public void onCancel() {
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mMoon.setAlpha(0);
        mMoon.setScaleX(.8f);
        mMoon.setScaleY(.8f);
        // The card's height is zero until the first layout pass, so the offset waits for this
        // listener. For example, a 500 px card starts 250 px below its resting place. Removing the
        // listener keeps later layouts from pushing the card down again after it has animated in.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                mCardView.setTranslationY(mCardView.getHeight()/2);
                mCardView.setAlpha(0);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The static base image and the animated face both go through the app's image loader into
        // the two bound image views.
        getApp().imageLoader.loadImage(MoonImage.MoonBase, mMoonBase);
        getApp().imageLoader.load(MoonImage.MoonFaceEmptyState, mGif);

    }

    @OnClick public void onNo() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This runs on every focus change, whether the window gains or loses focus. The targets
        // are final values, so a repeat run only re-animates toward the same end state. The moon
        // waits 250 ms and then runs for 150 ms, so it finishes at 400 ms together with the card
        // and background.
        mBackground.animate().alpha(1).setDuration(400).start();
        mCardView.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        mMoon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150)
             .setInterpolator(new AccelerateInterpolator(1f)).start();
    }

    @OnClick public void onYes() {
        setResult(RESULT_OK);
        finish();
    }

}
