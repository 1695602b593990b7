/*
 * Wraps a WakeyAlarmActivity in a Runnable; running it passes that activity to the static
 * WakeyAlarmActivity.runSnoozeTextAnimation, so the call can be deferred.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityHideTask implements Runnable {
    public final WakeyAlarmActivity activity;

    public AlarmActivityHideTask(WakeyAlarmActivity wakeyAlarmActivity) {
        this.activity = wakeyAlarmActivity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.runSnoozeTextAnimation(this.activity);
    }
}
