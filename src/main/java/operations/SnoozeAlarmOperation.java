/*
 * An alarm operation carrying a snooze length in minutes, which is passed to the alarm's
 * onProgress when execute runs.
 */
package operations;

import app.achievements.model.Alarm;
import repository.AlarmRepository;

/**
 * Snoozes the ringing alarm: it rings again the given minutes from now (its snooze time).
 */
public final class SnoozeAlarmOperation extends AlarmOperation {
    private final int snoozeMinutes;

    public SnoozeAlarmOperation(Alarm alarm, int snoozeMinutes, AlarmRepository repository, Callback callback) {
        super(alarm, repository, callback);
        this.snoozeMinutes = snoozeMinutes;
    }

    @Override
    protected void apply(Alarm alarm) {
        alarm.onProgress(snoozeMinutes);
    }
}
