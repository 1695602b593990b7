/*
 * Runnable bound to one BaseAlarmActivity; each run passes it to the static
 * ClockTickTask.scheduleTick, so the call can be deferred.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

public final class ScheduleRunnable implements Runnable {
    public final BaseAlarmActivity activity;

    public ScheduleRunnable(BaseAlarmActivity baseAlarmActivity) {
        this.activity = baseAlarmActivity;
    }

    @Override
    public final void run() {
        BaseAlarmActivity.ClockTickTask.scheduleTick(this.activity);
    }
}
