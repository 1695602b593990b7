/*
 * Posts and cancels the wakeup check prompt for an alarm, keyed by the tag "wakeupCheck" plus the
 * alarm id. The tag keeps it from replacing the untagged upcoming-alarm notification that uses the
 * same id. The prompt shows its post time and carries one action that broadcasts the
 * dismiss-wakeup-check intent for that id.
 */
package app.notification;

import android.app.PendingIntent;
import com.quanobex.moonworshipper.R;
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
     * Removes only a notification posted with this tag and id; a null context is ignored.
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

            int NOTIFICATION_ID = alarm.getId();
            // The action uses request code 2 with FLAG_IMMUTABLE and no FLAG_UPDATE_CURRENT, so if
            // an equal PendingIntent already exists, its original extras are kept.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "wakeup_check")
                            .setVisibility(1)
                            .setContentTitle(context.getString(R.string.wakeup_check_title))
                            .setContentText(context.getString(R.string.wakeup_check_text))
                            .setShowWhen(true)
                            .setColor(ColorCompat.getColorCompat(context, R.color.notification_bedtime))
                            .setColorized(true)
                            .setSmallIcon(R.drawable.ic_notification_wakeup_check)
                            .addAction(0, context.getString(R.string.wakeup_check_action), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissWakeupCheckIntent(context, NOTIFICATION_ID), PendingIntent.FLAG_IMMUTABLE));
            // Posting again for the same alarm replaces the earlier prompt, because the tag and
            // the id both match.
            notificationManager.notify("wakeupCheck", NOTIFICATION_ID, mBuilder.build());
        }
    }
}
