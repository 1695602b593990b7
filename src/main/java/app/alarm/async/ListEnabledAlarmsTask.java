/*
 * Executor Runnable queued by listEnabledAlarms; run() calls postEnabledAlarmsInternal, which
 * reads only the enabled alarms on the worker thread and posts them to the main thread.
 */
package app.alarm.async;

public final class ListEnabledAlarmsTask implements Runnable {
    public final AsyncAlarmRepository manager;
    public final AsyncAlarmRepository.AlarmListCallback callback;

    public ListEnabledAlarmsTask(AsyncAlarmRepository manager, AsyncAlarmRepository.AlarmListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.postEnabledAlarmsInternal(this.manager, this.callback);
    }
}
