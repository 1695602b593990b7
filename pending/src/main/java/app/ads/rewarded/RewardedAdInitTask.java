/*
 * Packages a rewarded ad load as a Runnable: the constructor stores the context, ad unit id,
 * request and callback, and run later builds a zzbwp from the context and id and passes it the
 * request's internal form with the callback.
 */
package app.ads.rewarded;

import android.content.Context;

import admanager.AdManagerRequest;

import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbwp;

/**
 * Runnable that builds a zzbwp for the ad unit and starts a load with the wrapped ad manager
 * request and callback.
 */
public final class RewardedAdInitTask implements Runnable {
	public final Context context;

	public final String adUnitId;

	public final AdManagerRequest adManagerRequest;

	public final RewardedAdLoadCallback loadCallback;

	public RewardedAdInitTask(Context context, String adUnitId, AdManagerRequest adManagerRequest, RewardedAdLoadCallback loadCallback) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.adManagerRequest = adManagerRequest;
		this.loadCallback = loadCallback;
	}

	public void run() {
		Context context = this.context;
		String string = this.adUnitId;
		// Only IllegalStateException is caught and handed with its label to zzbtq's zzh; other
		// exceptions escape run.
		try {
			new zzbwp(context, string).zza(this.adManagerRequest.getInternalRequest(), this.loadCallback);
		} catch (IllegalStateException illegalStateException) {
			zzbtq.zza(context).zzh(illegalStateException, "RewardedAd.loadAdManager");
			return;
		}
	}
}
