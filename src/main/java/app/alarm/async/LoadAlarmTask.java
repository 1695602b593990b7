/*
 * Executor Runnable queued by getAlarmOrFail, and so also by getAlarm; run() calls
 * fetchAlarmAndNotify, which reads the alarm at index and posts it with onFailed and callback so
 * the main thread can choose between them.
 */
package app.alarm.async;

import kotlin.jvm.functions.Function0;

public final class LoadAlarmTask implements Runnable {
    public final AsyncAlarmRepository manager;
    public final int index;
    public final Function0 onFailed;
    public final AsyncAlarmRepository.AlarmCallback callback;

    public LoadAlarmTask(AsyncAlarmRepository manager, int index, Function0 onFailed, AsyncAlarmRepository.AlarmCallback callback) {
        this.manager = manager;
        this.index = index;
        this.onFailed = onFailed;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.fetchAlarmAndNotify(this.manager, this.index, this.onFailed, this.callback);
    }
}
