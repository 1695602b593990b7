/*
 * Posts and cancels the untagged notification that announces an alarm's next ring, keyed by the
 * alarm id, so each alarm has at most one and posting again updates it in place. The text combines
 * the ring day, the formatted ring time and the note. A Dismiss action sends the pre-dismiss
 * broadcast for that alarm, and a tap opens the main activity. Both methods do nothing when
 * context is null.
 */
package app.notification;

import android.app.PendingIntent;
import com.quanobex.moonworshipper.R;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quanobex.moonworshipper.ui.main.MainActivity;

import app.achievements.model.Alarm;
import app.utils.ColorCompat;
import app.utils.DateFormatter;
import app.utils.TimeUtils;
import alarm3.AlarmIntents;

/**
 * Handles showing and canceling the upcoming alarm notification.
 */
public final class UpcomingAlarmNotifier {

    public static final UpcomingAlarmNotifier instance = new UpcomingAlarmNotifier();

    private UpcomingAlarmNotifier() { }

    /**
     * Cancels by id with no tag, matching showUpcomingAlarm; tagged bedtime or wakeup-check
     * notifications with the same id are not affected.
     */
    public static final void cancelUpcomingAlarm(Context context, int id) {
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(id);
        }
    }

    public static final void showUpcomingAlarm(Context context, Alarm alarm, String timeFormatOverride) {
        int NOTIFICATION_ID;
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            int alarmId = alarm.getId();
            long time = alarm.getNextRingTime();
            NOTIFICATION_ID = alarmId;

            // The title switches to the snoozed wording when isSnoozed is true. The text is the
            // day label from formatAlarmDay for the ring time, joined with the time formatted by
            // timeFormatOverride, then " · " and the note.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "upcoming_alarm")
                            .setVisibility(1)
                            .setContentTitle(context.getString(alarm.isSnoozed() ? R.string.upcoming_snoozed_alarm_title : R.string.upcoming_alarm_title))
                            .setContentText(TimeUtils.formatAlarmDay(time, DateFormatter.formatTime(time, timeFormatOverride)) + " · " + alarm.getNote())
                            .setShowWhen(false)
                            .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                            .setColorized(true)
                            .setSmallIcon(R.drawable.ic_notification_alarm)
                            .addAction(0, context.getString(R.string.notification_dismiss), PendingIntent.getBroadcast(context, 18, AlarmIntents.INSTANCE.createPreDismissIntent(context, alarmId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                            .setContentIntent(PendingIntent.getActivity(context, 10, MainActivity.Launcher.newIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // The note is also set as subtext, but only when it is non-null and non-empty.
            CharSequence note = alarm.getNote();
            if (note != null && note.length() != 0) {
                mBuilder.setSubText(alarm.getNote());
            }

            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }
}
