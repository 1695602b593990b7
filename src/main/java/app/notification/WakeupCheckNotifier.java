package app.notification;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.achievements.model.Alarm;
import app.utils.ColorCompat;
import alarm3.AlarmIntents;

/**
 * Handles showing and canceling the wakeup check notification.
 */
public final class WakeupCheckNotifier {

    public static final WakeupCheckNotifier instance = new WakeupCheckNotifier();

    private WakeupCheckNotifier() { }

    /**
     * Must pass the same "wakeupCheck" tag and alarm id that showWakeupCheck used.
     */
    public static final void cancelWakeupCheck(Context context, int id) {
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel("wakeupCheck", id);
        }
    }

    public static final void showWakeupCheck(Context context, Alarm alarm) {
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // One slot per alarm id under the "wakeupCheck" tag.
            int NOTIFICATION_ID = alarm.getId();
            // Request code 2 is also used by the ringing dismiss action, so only the intent
            // contents keep them apart. Without FLAG_UPDATE_CURRENT, an existing match keeps its
            // old extras.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "wakeup_check")
                            .setVisibility(1)
                            .setContentTitle(context.getString(2132017772))
                            .setContentText(context.getString(2132017764))
                            .setShowWhen(true)
                            .setColor(ColorCompat.getColorCompat(context, 2131100625))
                            .setColorized(true)
                            .setSmallIcon(2131231052)
                            .addAction(0, context.getString(2132017758), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissWakeupCheckIntent(context, NOTIFICATION_ID), PendingIntent.FLAG_IMMUTABLE));
            notificationManager.notify("wakeupCheck", NOTIFICATION_ID, mBuilder.build());
        }
    }
}
