/*
 * An alarm operation whose only change is the alarm's onStop; scheduling, storing and reporting
 * come from AlarmOperation.execute.
 */
package operations;

import app.achievements.model.Alarm;
import repository.AlarmRepository;

/**
 * Clears the alarm's snooze time once it rings, so a snooze that brought it here does not ring it
 * again.
 */
public final class CancelSnoozeOperation extends AlarmOperation {

    public CancelSnoozeOperation(Alarm alarm, AlarmRepository repository, Callback callback) {
        super(alarm, repository, callback);
    }

    @Override
    protected void apply(Alarm alarm) {
        alarm.onStop();
    }
}
