/*
 * Main-thread Runnable posted by postEnabledAlarmsInternal; it carries the enabled-alarm list and
 * its callback from the worker thread and hands both to notifyAlarmList.
 */
package app.alarm.async;

import java.util.List;

public final class DeliverAlarmListTask implements Runnable {
    public final List alarms;
    public final AsyncAlarmRepository.AlarmListCallback callback;

    public DeliverAlarmListTask(List alarms, AsyncAlarmRepository.AlarmListCallback callback) {
        this.alarms = alarms;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.notifyAlarmList(this.alarms, this.callback);
    }
}
