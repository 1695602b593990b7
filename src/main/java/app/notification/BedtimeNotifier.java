/*
 * Posts and removes the bedtime reminder for an alarm, keyed by the tag "bedtime" plus the alarm
 * id. cancelBedtimeNotification with the same id removes exactly what showBedtimeReminder posted
 * and leaves untagged notifications with that id alone. The reminder shows the alarm's formatted
 * time, adds the note as subtext when there is one, and may carry a full-screen intent to
 * BedtimeReminderActivity. Both methods do nothing when context is null.
 */
package app.notification;

import android.app.PendingIntent;
import com.quanobex.moonworshipper.R;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity;

import app.achievements.model.Alarm;
import app.experiments.ExperimentFlags;
import app.utils.ColorCompat;

/**
 * Shows and cancels the bedtime reminder notification.
 */
public final class BedtimeNotifier {

    public static final BedtimeNotifier instance = new BedtimeNotifier();

    private BedtimeNotifier() { }

    public static final void cancelBedtimeNotification(Context context, int alarmId) {
        if (context != null) {
            NotificationManagerCompat.from(context).cancel("bedtime", alarmId);
        }
    }

    /**
     * Showing a reminder again for the same alarm replaces the earlier one, because the tag and
     * the id both match.
     */
    public static final void showBedtimeReminder(Context context, Alarm alarm, String timeFormatOverride) {
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            Intent intent = new Intent(context, BedtimeReminderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            String formattedTime = alarm.getFormattedTime(timeFormatOverride);
            intent.putExtra("alarmTime", formattedTime);
            intent.putExtra("alarmId", alarm.getId());
            // Request code 9, with an intent that carries no per-alarm action, maps reminders for
            // different alarms to one PendingIntent. FLAG_UPDATE_CURRENT rewrites its extras with
            // the time and id of the alarm shown last.
            PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 9, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The alarm id doubles as the notification id; the "bedtime" tag keeps it apart from
            // untagged notifications that use the same number.
            int NOTIFICATION_ID = alarm.getId();

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "bedtime_reminder")
                            .setVisibility(1)
                            .setContentTitle(context.getString(R.string.bedtime_reminder_title))
                            .setContentText(context.getString(R.string.bedtime_reminder_text, alarm.getFormattedTime(timeFormatOverride)))
                            .setPriority(1)
                            .setCategory("alarm")
                            .setShowWhen(false)
                            .setColor(ColorCompat.getColorCompat(context, R.color.notification_bedtime))
                            .setColorized(true)
                            .setSmallIcon(R.drawable.ic_notification_bedtime)
                            .setAutoCancel(true);

            // The note is set as subtext only when it is non-null and non-empty.
            CharSequence note = alarm.getNote();
            if (note != null && note.length() != 0) {
                mBuilder.setSubText(alarm.getNote());
            }

            // The full-screen intent is only attached when both the flag and the alarm allow it.
            boolean bedtimeRemindersEnabled = ExperimentFlags.INSTANCE.getBedtimeFullScreenFlag().isEnabled();
            boolean fullscreenReminder = alarm.isFullscreenBedtimeReminder();
            if (bedtimeRemindersEnabled && fullscreenReminder) {
                mBuilder.setFullScreenIntent(fullScreenIntent, true);
            }
            notificationManager.notify("bedtime", NOTIFICATION_ID, mBuilder.build());
        }
    }
}
