/*
 * Broadcast receiver that weakly holds a LocationActivity and calls its onResumed on each
 * broadcast delivered to it, doing nothing once the activity has been collected.
 */
package remoteconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.LocationActivity;

import java.lang.ref.WeakReference;

public final class RemoteConfigReceiver extends BroadcastReceiver {

    private WeakReference<LocationActivity> activityRef;

    public RemoteConfigReceiver(LocationActivity activity) {
        this.activityRef = new WeakReference<LocationActivity>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationActivity activity = activityRef.get();
        if (activity != null) activity.onResumed();
    }
}
