/*
 * Runs as a ModelLoader, so the alarm is changed and saved on the background thread. The callback
 * then gets the same alarm object as its StatusListener.
 */
package task;

import org.joda.time.DateTime;

import app.achievements.model.Alarm;
import app.callback.StatusListener;
import repository.AlarmRepository;

/**
 * Dismisses an alarm's next occurrence ahead of time: the occurrence is worked out from now and
 * marked as handled (a snooze is cleared, a one-time alarm is switched off), and the alarm is
 * saved. The next registration then sets the occurrence after it.
 */
public final class PreDismissTask extends ModelLoader<StatusListener> {

    private final Alarm alarm;
    private final AlarmRepository repository;

    public PreDismissTask(Alarm alarm, AlarmRepository repository, LoadCallback<StatusListener> callback) {
        super(callback);
        this.alarm = alarm;
        this.repository = repository;
    }

    @Override
    protected StatusListener load() {
        alarm.scheduleFrom(DateTime.now());
        // Must follow scheduleFrom. For a weekday 06:30 alarm at Wednesday 07:00, scheduleFrom
        // picks Thursday 06:30; marking that handled makes Friday the next ring.
        alarm.onStart();
        repository.updateAlarm(alarm);
        return alarm;
    }
}
