/*
 * Runnable that, when run, calls MinimalAlarmActivity.finishAlarmImmediately$lambda$0 with the
 * activity captured at construction; it keeps no other state.
 */
package alarm.ui;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmFinishImmediatelyRunnable implements Runnable {
    public final MinimalAlarmActivity activity;

    public MinimalAlarmFinishImmediatelyRunnable(MinimalAlarmActivity minimalAlarmActivity) {
        activity = minimalAlarmActivity;
    }

    @Override
    public final void run() {
        MinimalAlarmActivity.finishAlarmImmediately$lambda$0(activity);
    }
}
