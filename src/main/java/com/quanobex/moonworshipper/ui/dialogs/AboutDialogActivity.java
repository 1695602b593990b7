/*
 * Shows the app's name and installed version on the shared card layout, with a single button that
 * closes it. onCreate fills the card after the base class has made the binding. It then removes
 * the second button, wires the remaining button and the background to finish, loads the two moon
 * images through the app's image loader and logs the screen to analytics. versionName asks the
 * package manager each time it is called.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.binding.GifDetailCardBinding;
import app.screens.AboutScreen;

import base.BaseDialogActivity;

import com.quanobex.moonworshipper.R;

import images.MoonImage;

/**
 * The about card the menu and the settings open: the app's name and version over the moon. The
 * button or a tap beside the card closes it.
 */
public class AboutDialogActivity extends BaseDialogActivity<GifDetailCardBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutDialogActivity.class);
    }

    @Override public GifDetailCardBinding inflateBinding(LayoutInflater inflater) {
        return GifDetailCardBinding.inflate(inflater);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GifDetailCardBinding binding = getViewBinding();
        binding.title.setText(R.string.app_name);
        binding.subtitle.setText(getString(R.string.about_dialog_version, versionName()));
        // GONE takes mNo out of the layout, so it takes no space and cannot be tapped; mYes alone
        // serves as the close button.
        findViewById(R.id.mNo).setVisibility(View.GONE);
        Button close = findViewById(R.id.mYes);
        close.setText(R.string.about_dialog_close);
        close.setOnClickListener(v -> finish());
        findViewById(R.id.mBackground).setOnClickListener(v -> finish());

        getApp().imageLoader.loadImage(MoonImage.MoonBase, binding.icon);
        getApp().imageLoader.load(MoonImage.MoonFaceDefault, binding.gifImage);
        getApp().analytics.log(new AboutScreen());
    }

    /**
     * Looks up this package with no flags and uses only versionName; a missing package becomes an
     * unchecked exception, so onCreate needs no handling of its own.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
