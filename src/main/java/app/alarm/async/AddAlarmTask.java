/*
 * Captures the repository, alarm and listener when it is queued. When run, it passes all three to
 * the static addAlarmInternal, so the work happens on whatever thread calls run.
 */
package app.alarm.async;

import app.achievements.model.Alarm;

/**
 * Executor-side step of addAlarm. The listener hears the result on the main thread.
 */
public final class AddAlarmTask implements Runnable {
    public final AsyncAlarmRepository manager;
    public final Alarm alarm;
    public final AsyncAlarmRepository.CompletionListener listener;

    public AddAlarmTask(AsyncAlarmRepository manager, Alarm alarm, AsyncAlarmRepository.CompletionListener listener) {
        this.manager = manager;
        this.alarm = alarm;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AsyncAlarmRepository.addAlarmInternal(this.manager, this.alarm, this.listener);
    }
}
