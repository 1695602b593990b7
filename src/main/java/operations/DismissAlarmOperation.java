/*
 * An alarm operation that calls the alarm's onReset; AlarmOperation.execute then schedules the
 * alarm, stores it and reports the result.
 */
package operations;

import app.achievements.model.Alarm;
import repository.AlarmRepository;

/**
 * Dismisses the ringing alarm: its snooze is cleared and a one-time alarm turns off; a repeating
 * one moves on to its next occurrence.
 */
public final class DismissAlarmOperation extends AlarmOperation {

    public DismissAlarmOperation(Alarm alarm, AlarmRepository repository, Callback callback) {
        super(alarm, repository, callback);
    }

    @Override
    protected void apply(Alarm alarm) {
        alarm.onReset();
    }
}
