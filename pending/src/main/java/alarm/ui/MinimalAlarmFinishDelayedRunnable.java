/*
 * Runnable that, when run, calls MinimalAlarmActivity.finishAlarmDelayed$lambda$0 with the
 * activity captured at construction; it holds no other state.
 */
package alarm.ui;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmFinishDelayedRunnable implements Runnable {
    public final MinimalAlarmActivity activity;

    public MinimalAlarmFinishDelayedRunnable(MinimalAlarmActivity minimalAlarmActivity) {
        activity = minimalAlarmActivity;
    }

    @Override
    public final void run() {
        MinimalAlarmActivity.finishAlarmDelayed$lambda$0(activity);
    }
}
