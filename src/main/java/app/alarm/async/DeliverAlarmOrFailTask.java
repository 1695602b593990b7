/*
 * Main-thread Runnable posted by fetchAlarmAndNotify; it carries a looked-up alarm, possibly null,
 * with both outcomes, and checkAndDeliver picks onFailed for null or the callback otherwise.
 */
package app.alarm.async;

import kotlin.jvm.functions.Function0;
import app.achievements.model.Alarm;

public final class DeliverAlarmOrFailTask implements Runnable {
    public final Alarm alarm;
    public final Function0 onFailed;
    public final AsyncAlarmRepository.AlarmCallback callback;

    public DeliverAlarmOrFailTask(Alarm alarm, Function0 onFailed, AsyncAlarmRepository.AlarmCallback callback) {
        this.alarm = alarm;
        this.onFailed = onFailed;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.checkAndDeliver(this.alarm, this.onFailed, this.callback);
    }
}
