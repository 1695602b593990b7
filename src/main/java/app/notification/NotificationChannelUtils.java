/*
 * Deletes the notification channel with the given id through the supplied NotificationManager.
 */
package app.notification;

import android.app.NotificationManager;

public abstract class NotificationChannelUtils {

    public static void deleteChannel(NotificationManager manager, String id) {
        manager.deleteNotificationChannel(id);
    }
}
