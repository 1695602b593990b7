/*
 * Wraps a WakeyAlarmActivity in a Runnable; running it passes that activity to the static
 * SnoozeCounterObserver.startSnoozeCountUpdate, so the call can be handed to any Runnable
 * consumer.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityHideTimerTask implements Runnable {
    public final WakeyAlarmActivity activity;

    public AlarmActivityHideTimerTask(WakeyAlarmActivity wakeyAlarmActivity) {
        this.activity = wakeyAlarmActivity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.SnoozeCounterObserver.startSnoozeCountUpdate(this.activity);
    }
}
