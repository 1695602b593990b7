/*
 * Wraps a WakeyAlarmActivity in a Runnable; running it passes that activity to the static
 * WakeyAlarmActivity.hideSystemUiAsync, so the call can be deferred.
 */
package app.alarm.helpers;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityDismissTask implements Runnable {
    public final WakeyAlarmActivity activity;

    public AlarmActivityDismissTask(WakeyAlarmActivity wakeyAlarmActivity) {
        this.activity = wakeyAlarmActivity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.hideSystemUiAsync(this.activity);
    }
}
