package app.alarm.async;

/**
 * Main-thread Runnable posted by updateAlarmInternal when the update throws; it carries the caught
 * exception to the listener's onError through notifyError.
 */
public final class ReportErrorTask implements Runnable {
    public final AsyncAlarmRepository.CompletionListener listener;
    public final Exception error;

    public ReportErrorTask(AsyncAlarmRepository.CompletionListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.notifyError(this.listener, this.error);
    }
}
