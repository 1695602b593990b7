package app.alarm.async;

/**
 * Main-thread Runnable posted by addAlarmInternal after a successful write; run() ends in the
 * listener's onSuccess.
 */
public final class NotifySuccessTask implements Runnable {
    public final AsyncAlarmRepository.CompletionListener listener;

    public NotifySuccessTask(AsyncAlarmRepository.CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.notifySuccess(this.listener);
    }
}
