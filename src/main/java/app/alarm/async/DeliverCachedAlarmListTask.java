/*
 * Main-thread Runnable posted by postAllAlarmsInternal; it carries the full alarm list read on the
 * worker thread to the callback through notifyCachedList.
 */
package app.alarm.async;

import java.util.List;

public final class DeliverCachedAlarmListTask implements Runnable {
    public final List alarms;
    public final AsyncAlarmRepository.AlarmListCallback callback;

    public DeliverCachedAlarmListTask(List alarms, AsyncAlarmRepository.AlarmListCallback callback) {
        this.alarms = alarms;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.notifyCachedList(this.alarms, this.callback);
    }
}
