/*
 * Static helpers for Google Mobile Ads. One set configures a banner view with a size and the
 * banner unit and starts its load, optionally reporting a failed load. The other fetches an
 * interstitial and shows it as soon as it arrives. The interstitial path asks AdGate first and
 * stops there when ads are not allowed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adrules.AdGate;

import kotlin.jvm.functions.Function0;

/**
 * Loads the app's ads: banners into the views the banner composables make, and the full-screen
 * ad some flavors show after an alarm. Sizes are in dp.
 */
public final class AdViewLoader {

    /** The ad units of the banners and of the full-screen ad. */
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/1000000001";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/1000000002";

    private AdViewLoader() {
    }

    public static void loadBanner(Context context, AdView view, int width, int height) {
        // The size and then the unit are put on the view before loadAd, so the request goes out
        // with both already set.
        view.setAdSize(new AdSize(width, height));
        view.setAdUnitId(BANNER_AD_UNIT_ID);
        view.loadAd(new AdRequest.Builder().build());
    }

    /** As loadBanner; when no ad comes, onNoAd runs so the banner can give its space back. */
    public static void loadBannerWithCallback(Context context, AdView view, int width, int height, final Function0 onNoAd) {
        // The listener is set before loadBanner starts the request, so a failure of this load
        // reaches onNoAd. It replaces any listener set on the view earlier.
        view.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                onNoAd.invoke();
            }
        });
        loadBanner(context, view, width, height);
    }

    /** Loads a full-screen ad and shows it over the activity, when ads may show. */
    public static void load(final Activity activity) {
        if (!AdGate.isAdAllowed(activity)) {
            return;
        }
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is shown at once over the captured activity. A failed load has no
                // callback here and shows nothing.
                ad.show(activity);
            }
        });
    }
}
