// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// registry does not serve. Called members only; an ad shows nothing real.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {

    /** Every load succeeds with an empty ad, told on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback loadCallback) {
        // The context, ad unit ID and request are ignored, while the SDK fetches by unit ID and
        // can fail to fill.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new EmptyInterstitialAd()));
    }

    public abstract void show(Activity activity);

    /** Its full-screen page has nothing on it, so showing it changes nothing on the screen. */
    private static final class EmptyInterstitialAd extends InterstitialAd {
        @Override
        public void show(Activity activity) {
        }
    }
}
