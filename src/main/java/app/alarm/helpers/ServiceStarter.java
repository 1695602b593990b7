/*
 * Static wrapper around Context.startForegroundService (API 26+), returning the started service's
 * ComponentName.
 */
package app.alarm.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class ServiceStarter {
    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
