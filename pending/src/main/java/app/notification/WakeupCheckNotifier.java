package app.notification;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.v_2;
import androidx.core.app.y_2;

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
            y_2 notificationManager = y_2.d(context);
            notificationManager.c("wakeupCheck", id);
        }
    }

    public static final void showWakeupCheck(Context context, Alarm alarm) {
        if (context != null) {
            y_2 notificationManager = y_2.d(context);

            // One slot per alarm id under the "wakeupCheck" tag.
            int NOTIFICATION_ID = alarm.getId();
            // Request code 2 is also used by the ringing dismiss action, so only the intent
            // contents keep them apart. Without FLAG_UPDATE_CURRENT, an existing match keeps its
            // old extras.
            v_2.e_2 mBuilder =
                    new v_2.e_2(context, "wakeup_check")
                            .z(1)
                            .l(context.getString(2132017772))
                            .k(context.getString(2132017764))
                            .t(true)
                            .h(ColorCompat.getColorCompat(context, 2131100625))
                            .i(true)
                            .u(2131231052)
                            .a(0, context.getString(2132017758), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissWakeupCheckIntent(context, NOTIFICATION_ID), PendingIntent.FLAG_IMMUTABLE));
            notificationManager.g("wakeupCheck", NOTIFICATION_ID, mBuilder.b());
        }
    }
}
