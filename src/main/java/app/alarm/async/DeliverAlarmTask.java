/*
 * Main-thread Runnable posted by fetchAlarmAndPost; it hands the looked-up alarm, even when null,
 * to the SingleAlarmCallback through deliverAlarmToCallback.
 */
package app.alarm.async;

import app.achievements.model.Alarm;

public final class DeliverAlarmTask implements Runnable {
    public final AsyncAlarmRepository.SingleAlarmCallback callback;
    public final Alarm alarm;

    public DeliverAlarmTask(AsyncAlarmRepository.SingleAlarmCallback callback, Alarm alarm) {
        this.callback = callback;
        this.alarm = alarm;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.deliverAlarmToCallback(this.callback, this.alarm);
    }
}
