/*
 * Runnable around a Kotlin Function0: run passes the stored action to
 * MinimalAlarmActivity.invokeTapCallback instead of calling it directly.
 */
package alarm.ui;

import kotlin.jvm.functions.Function0;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmTapCallbackRunnable implements Runnable {
    public final Function0 action;

    public MinimalAlarmTapCallbackRunnable(Function0 function0) {
        action = function0;
    }

    @Override
    public final void run() {
        MinimalAlarmActivity.invokeTapCallback(action);
    }
}
