/*
 * Executor Runnable queued by listAllAlarms; run() calls postAllAlarmsInternal, which reads every
 * alarm off the main thread and posts the list back.
 */
package app.alarm.async;

public final class ListAllAlarmsTask implements Runnable {
    public final AsyncAlarmRepository manager;
    public final AsyncAlarmRepository.AlarmListCallback callback;

    public ListAllAlarmsTask(AsyncAlarmRepository manager, AsyncAlarmRepository.AlarmListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.postAllAlarmsInternal(this.manager, this.callback);
    }
}
