/*
 * Arms a wakeup check for an alarm with two entries: an exact alarm carrying the wakeup-check
 * intent, and an alarm-clock entry for the alarm's own intent. Nothing is scheduled unless the
 * alarm's interval is positive and the WakeupCheck feature is enabled.
 */
package app.alarm.helpers;

import android.content.Intent;

import alarm3.AlarmIntents;
import alarm2.AlarmScheduler;
import alarm2.ExactAlarmScheduler;
import app.achievements.model.Alarm;
import app.features.Feature;
import app.utils.AppProvider;
import com.quanobex.moonworshipper.alarm.AlarmService;
import com.quanobex.moonworshipper.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

public abstract class AlarmWakeupScheduler {
    public static final void scheduleWakeupCheck(AlarmService alarmService, Alarm alarm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmService, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "alarm");
        // A zero or negative interval returns before the feature holder is even consulted.
        if (alarm.getWakeupCheckInterval() <= 0) {
            return;
        }
        if (!AppProvider.getApp(alarmService).getFeatureHolder().isEnabled(Feature.WakeupCheck)) {
            return;
        }
        ExactAlarmScheduler exactAlarmScheduler = new ExactAlarmScheduler(alarmService);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        exactAlarmScheduler.scheduleExactAlarm(alarmService, timeUnit.toMillis(alarm.getWakeupCheckInterval()), 17, AlarmIntents.INSTANCE.createWakeupCheckIntent(alarmService, alarm.getId()));
        AlarmScheduler alarmScheduler = new AlarmScheduler(alarmService);
        // Trigger time is now plus the interval plus 90 seconds; a 5-minute interval gives 300000
        // + 90000 = 390000 ms ahead, a margin after the check.
        alarmScheduler.setAlarmClock(alarmService, System.currentTimeMillis(), System.currentTimeMillis() + timeUnit.toMillis(alarm.getWakeupCheckInterval()) + TimeUnit.SECONDS.toMillis(90), 6, new Intent(alarmService, MainActivity.class), 19, AlarmIntents.INSTANCE.createAlarmIntent(alarmService, alarm.getId(), 0));
    }
}
