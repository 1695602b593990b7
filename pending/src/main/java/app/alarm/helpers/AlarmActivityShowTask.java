/*
 * Wraps a WakeyAlarmActivity in a Runnable; running it passes that activity to the static
 * SnoozeCounterObserver.startAwaitService, so the call can be handed to any Runnable consumer.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityShowTask implements Runnable {
    public final WakeyAlarmActivity activity;

    public AlarmActivityShowTask(WakeyAlarmActivity wakeyAlarmActivity) {
        this.activity = wakeyAlarmActivity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.SnoozeCounterObserver.startAwaitService(this.activity);
    }
}
