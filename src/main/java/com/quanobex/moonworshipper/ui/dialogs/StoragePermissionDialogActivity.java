/*
 * Shows a card asking the user to allow storage access and hands the choice back to the caller as
 * RESULT_OK or RESULT_CANCELED. onCreate hides the background, card and moon, queues the
 * half-height card offset for after layout, and loads the moon base and face images.
 * onWindowFocusChanged then fades and slides everything into place. The _ViewBinding class fills
 * the view fields and routes taps on the background, no and yes views to onCancel, onNo and onYes.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import app.binding.GifDetailCardBinding;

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

public class StoragePermissionDialogActivity extends BaseDialogActivity<GifDetailCardBinding> {

    @BindView(R.id.mBackground) View mBackground;
    @BindView(R.id.mMoon) View mMoon;
    @BindView(R.id.mMoonBase) ImageView mMoonBase;
    @BindView(R.id.mGif) GifImageView mGif;
    @BindView(R.id.mCardView) View mCardView;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, StoragePermissionDialogActivity.class);
        return intent;
    }

    @Override public GifDetailCardBinding inflateBinding(LayoutInflater inflater) {
        return GifDetailCardBinding.inflate(inflater);
    }

    /**
     * Triggered by tapping the background. With no setResult call, the caller gets the default
     * RESULT_CANCELED, the same code onNo sets.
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
        // getHeight is 0 before layout, so the offset waits for this callback. A 640 px card, for
        // example, starts 320 px down. Removing the listener at once stops later layouts from
        // resetting the card.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                mCardView.setTranslationY(mCardView.getHeight()/2);
                mCardView.setAlpha(0);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Both images load through the app's image loader, the static base into the ImageView and
        // the face into the GIF view.
        getApp().imageLoader.loadImage(MoonImage.MoonBase, mMoonBase);
        getApp().imageLoader.load(MoonImage.MoonFaceEmptyState, mGif);
    }

    @OnClick public void onNo() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick public void onYes() {
        setResult(RESULT_OK);
        finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The card and background take 400 ms. The moon starts at 250 ms and lasts 150 ms, so it
        // also ends at 400 ms. Reruns on later focus changes aim at the same end state.
        mBackground.animate().alpha(1).setDuration(400).start();
        mCardView.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        mMoon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150)
             .setInterpolator(new AccelerateInterpolator(1f)).start();
    }

}
