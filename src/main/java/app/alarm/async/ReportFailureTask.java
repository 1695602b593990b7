/*
 * Main-thread Runnable posted by addAlarmInternal when adding throws; it carries the caught
 * exception to the listener's onError through notifyFailure.
 */
package app.alarm.async;

public final class ReportFailureTask implements Runnable {
    public final AsyncAlarmRepository.CompletionListener listener;
    public final Exception error;

    public ReportFailureTask(AsyncAlarmRepository.CompletionListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.notifyFailure(this.listener, this.error);
    }
}
