/*
 * Puts a NotificationManager call that exists only from API 23 behind a version check, so callers
 * on older devices get a fixed default instead of a missing-method failure.
 */
package compat;

import android.app.NotificationManager;
import android.os.Build;

/**
 * NotificationManager calls that exist only on newer Android versions.
 */
public final class NotificationManagerApi {
    private NotificationManagerApi() {
    }

    /**
     * The current do-not-disturb filter. Before API 23 there is none, which counts as
     * INTERRUPTION_FILTER_ALL (nothing is held back).
     */
    public static int getCurrentInterruptionFilter(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return NotificationManager.INTERRUPTION_FILTER_ALL;
        }
        return notificationManager.getCurrentInterruptionFilter();
    }
}
