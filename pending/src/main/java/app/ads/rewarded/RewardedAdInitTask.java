package app.ads.rewarded;

import android.content.Context;

import admanager.AdManagerRequest;

import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbwp;

/**
 * Runnable that builds a zzbwp for the ad unit; adManagerRequest and loadCallback are not used by
 * run.
 */
public final class RewardedAdInitTask implements Runnable {
	public final Context context;

	public final String adUnitId;

	public final RewardedAdLoadCallback loadCallback;

	public RewardedAdInitTask(Context context, String adUnitId, AdManagerRequest adManagerRequest, RewardedAdLoadCallback loadCallback) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.loadCallback = loadCallback;
	}

	public void run() {
		Context context = this.context;
		String string = this.adUnitId;
		try {
			new zzbwp(context, string);
		} catch (IllegalStateException illegalStateException) {
			zzbtq.zza(context).zzh(illegalStateException, "RewardedAd.loadAdManager");
			return;
		}
		// Reaching this point always ends in a NullPointerException.
		throw null;
	}
}
