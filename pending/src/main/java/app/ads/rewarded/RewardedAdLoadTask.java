/*
 * Holds a context, ad unit id, load request and callback, all fixed at construction, and when run
 * passes them to a new zzbwp through zza, giving it the request's internal form rather than the
 * request itself.
 */
package app.ads.rewarded;

import android.content.Context;

import ads.LoadRequest;

import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbwp;

public final class RewardedAdLoadTask implements Runnable {
	public final Context context;

	public final String adUnitId;

	public final LoadRequest request;

	public final RewardedAdLoadCallback loadCallback;

	public RewardedAdLoadTask(Context context, String adUnitId, LoadRequest request, RewardedAdLoadCallback loadCallback) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.request = request;
		this.loadCallback = loadCallback;
	}

	public void run() {
		Context context = this.context;
		String string = this.adUnitId;
		LoadRequest request = this.request;
		RewardedAdLoadCallback loadCallback = this.loadCallback;
		try {
			// The fields are copied to locals first, so run reads each field only once.
			new zzbwp(context, string).zza(request.getInternalRequest(), loadCallback);
		} catch (IllegalStateException illegalStateException) {
			// An IllegalStateException from that call is reported through zzbtq.zzh, tagged
			// "RewardedAd.load", instead of escaping run.
			zzbtq.zza(context).zzh(illegalStateException, "RewardedAd.load");
		}
	}
}
