/*
 * Wraps a WakeyAlarmActivity in a Runnable; running it passes that activity to the static
 * WakeyAlarmActivity.onWakeupRunnable, so the call can be deferred.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityStopTask implements Runnable {
    public final WakeyAlarmActivity activity;

    public AlarmActivityStopTask(WakeyAlarmActivity wakeyAlarmActivity) {
        this.activity = wakeyAlarmActivity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.onWakeupRunnable(this.activity);
    }
}
