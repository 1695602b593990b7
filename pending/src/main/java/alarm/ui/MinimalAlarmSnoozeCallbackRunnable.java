/*
 * Runnable around a Kotlin Function0: run does not invoke the stored action itself but hands it to
 * MinimalAlarmActivity.invokeSnoozeCallback.
 */
package alarm.ui;

import kotlin.jvm.functions.Function0;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmSnoozeCallbackRunnable implements Runnable {
    public final Function0 action;

    public MinimalAlarmSnoozeCallbackRunnable(Function0 function0) {
        action = function0;
    }

    @Override
    public final void run() {
        MinimalAlarmActivity.invokeSnoozeCallback(action);
    }
}
