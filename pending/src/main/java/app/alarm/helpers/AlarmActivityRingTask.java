/*
 * Wraps a WakeyAlarmActivity in a Runnable; running it passes that activity to the static
 * MoonDragListener.callSnooze, so the call can be deferred.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityRingTask implements Runnable {
    public final WakeyAlarmActivity activity;

    public AlarmActivityRingTask(WakeyAlarmActivity wakeyAlarmActivity) {
        this.activity = wakeyAlarmActivity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.MoonDragListener.callSnooze(this.activity);
    }
}
