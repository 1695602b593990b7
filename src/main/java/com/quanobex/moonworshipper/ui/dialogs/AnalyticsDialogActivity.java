/*
 * Puts the analytics consent question on the shared card layout and records the answer. onCreate
 * sets the texts and binds mNo and mYes to answer with false and true. A tap on the background
 * finishes without answering. answer logs the choice, switches the live tracker, stores the choice
 * and the shown flag in the user preferences, then closes.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import analytics.events.AnalyticsOptInEvent;
import analytics.events.AnalyticsOptOutEvent;

import app.binding.GifDetailCardBinding;

import base.BaseDialogActivity;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;

import images.MoonImage;

/**
 * Asks once whether the app may send usage analytics. Yes keeps analytics on, no turns the tracker
 * off; either answer is stored with the fact that the question was asked, so the main screen does
 * not ask again. Leaving without an answer asks again next start.
 */
public class AnalyticsDialogActivity extends BaseDialogActivity<GifDetailCardBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, AnalyticsDialogActivity.class);
    }

    @Override public GifDetailCardBinding inflateBinding(LayoutInflater inflater) {
        return GifDetailCardBinding.inflate(inflater);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GifDetailCardBinding binding = getViewBinding();
        binding.title.setText(R.string.analytics_dialog_title);
        binding.subtitle.setText(getString(R.string.analytics_dialog_text, getString(R.string.app_name)));
        findViewById(R.id.mNo).setOnClickListener(v -> answer(false));
        findViewById(R.id.mYes).setOnClickListener(v -> answer(true));
        // Finishing from here skips answer, so neither preference is written and the tracker is
        // left as it was.
        findViewById(R.id.mBackground).setOnClickListener(v -> finish());

        getApp().imageLoader.loadImage(MoonImage.MoonBase, binding.icon);
        getApp().imageLoader.load(MoonImage.MoonFaceEmptyState, binding.gifImage);
    }

    /**
     * Called only from the two buttons: true for mYes, false for mNo.
     */
    private void answer(boolean optIn) {
        App app = getApp();
        // The event goes out before the tracker is switched off, so an opt-out is still counted.
        app.analytics.log(optIn ? new AnalyticsOptInEvent() : new AnalyticsOptOutEvent());
        // The live tracker follows the answer at once; the two preference writes below record the
        // same answer for later reads.
        app.analytics.getTracker().setEnabled(optIn);
        app.userPrefsRepository.setAnalyticsOptIn(optIn);
        app.userPrefsRepository.setConsentDialogShown(true);
        finish();
    }
}
