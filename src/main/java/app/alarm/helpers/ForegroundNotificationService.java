/*
 * Base service whose startForegroundCompat picks the startForeground overload by API level,
 * passing a service type from API 29 on.
 */
package app.alarm.helpers;

import android.app.Notification;
import android.os.Build;

import app.service.BaseService;
import reporting.ErrorReporter;

public abstract class ForegroundNotificationService extends BaseService {
    public final void startForegroundCompat(int i, Notification notification) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // 2 is the media playback foreground service type
                startForeground(i, notification, 2);
            } else {
                startForeground(i, notification);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
