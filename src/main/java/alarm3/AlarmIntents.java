/*
 * Builds the intents that route alarm events: explicit intents aimed at per-event receivers, keyed
 * by alarm ID, and two implicit broadcasts for dismissing and snoozing. Each per-alarm builder
 * stores the ID twice, as the action string and as the "id" extra, which are the two places
 * AlarmIdParser reads it from, action first.
 */
package alarm3;

import android.content.Context;
import android.content.Intent;

import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver;
import com.quanobex.moonworshipper.receivers.BedtimeAlarmNotificationReceiver;
import com.quanobex.moonworshipper.receivers.DismissWakeupCheckReceiver;
import com.quanobex.moonworshipper.receivers.PreAlarmNotificationReceiver;
import com.quanobex.moonworshipper.receivers.PreDismissAlarmBroadcast;
import com.quanobex.moonworshipper.receivers.WakeupCheckNotificationReceiver;

public final class AlarmIntents {
    public static final AlarmIntents INSTANCE = new AlarmIntents();

    private AlarmIntents() {}

    /**
     * Unlike the other per-alarm builders, this one also carries the integer isDestroyedAlarm as
     * an extra.
     */
    public final Intent createAlarmIntent(Context context, int alarmId, int isDestroyedAlarm) {
        // Setting the action to the ID makes intents for different alarms unequal under
        // Intent.filterEquals, which ignores extras, so PendingIntents built from them do not
        // replace one another.
        return (new Intent(context, AlarmBroadcastReceiver.class))
                .setAction(String.valueOf(alarmId))
                .putExtra("id", alarmId)
                .putExtra("isDestroyedAlarm", isDestroyedAlarm);
    }

    public final Intent createBedtimeIntent(Context context, int alarmId) {
        return (new Intent(context, BedtimeAlarmNotificationReceiver.class))
                .setAction(String.valueOf(alarmId))
                .putExtra("id", alarmId);
    }

    /**
     * With no component set, this reaches only receivers registered for "action.dismiss", such as
     * DismissSnoozeReceiver, which reads isTest back and passes it to its listener.
     */
    public final Intent createDismissIntent(boolean isTest) {
        return (new Intent("action.dismiss")).putExtra("isTest", isTest);
    }

    public final Intent createDismissWakeupCheckIntent(Context context, int alarmId) {
        return (new Intent(context, DismissWakeupCheckReceiver.class))
                .setAction(String.valueOf(alarmId))
                .putExtra("id", alarmId);
    }

    public final Intent createPreAlarmIntent(Context context, int alarmId) {
        return (new Intent(context, PreAlarmNotificationReceiver.class))
                .setAction(String.valueOf(alarmId))
                .putExtra("id", alarmId);
    }

    public final Intent createPreDismissIntent(Context context, int alarmId) {
        return (new Intent(context, PreDismissAlarmBroadcast.class))
                .setAction(String.valueOf(alarmId))
                .putExtra("id", alarmId);
    }

    public final Intent createSnoozeIntent(boolean isTest) {
        return (new Intent("action.snooze")).putExtra("isTest", isTest).putExtra("notification", true);
    }

    public final Intent createWakeupCheckIntent(Context context, int alarmId) {
        return (new Intent(context, WakeupCheckNotificationReceiver.class))
                .setAction(String.valueOf(alarmId))
                .putExtra("id", alarmId);
    }
}
