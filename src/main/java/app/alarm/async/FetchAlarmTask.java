/*
 * Executor Runnable queued by getAlarmForCallback; run() calls fetchAlarmAndPost on the worker
 * thread, which reads the alarm at index and posts a DeliverAlarmTask to the main thread.
 */
package app.alarm.async;

public final class FetchAlarmTask implements Runnable {
    public final AsyncAlarmRepository manager;
    public final int index;
    public final AsyncAlarmRepository.SingleAlarmCallback callback;

    public FetchAlarmTask(AsyncAlarmRepository manager, int index, AsyncAlarmRepository.SingleAlarmCallback callback) {
        this.manager = manager;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.fetchAlarmAndPost(this.manager, this.index, this.callback);
    }
}
