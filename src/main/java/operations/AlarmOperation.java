/*
 * Subclasses supply only apply. execute fixes the order of the steps (apply, then scheduleFrom,
 * then updateAlarm), so the stored time always reflects the change just made.
 */
package operations;

import android.os.Handler;
import android.os.Looper;

import org.joda.time.DateTime;

import app.achievements.model.Alarm;
import app.utils.ExecutorProvider;
import repository.AlarmRepository;

/**
 * One change to a stored alarm made while it rings (snooze, cancel the snooze, dismiss). execute
 * applies the change on the shared disk executor, moves the alarm's time on to its next
 * occurrence from now, stores it, and reports on the main thread: onSuccess with the alarm (a
 * StatusListener), or onError.
 */
public abstract class AlarmOperation {

    public interface Callback {
        void onError(Exception e);

        void onSuccess(Object result);
    }

    private final Alarm alarm;
    private final AlarmRepository repository;
    private final Callback callback;
    /**
     * Bound to the main looper, so the callbacks run on the main thread whatever thread built the
     * operation.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected AlarmOperation(Alarm alarm, AlarmRepository repository, Callback callback) {
        this.alarm = alarm;
        this.repository = repository;
        this.callback = callback;
    }

    /** The change itself, made on the alarm in memory. */
    protected abstract void apply(Alarm alarm);

    /**
     * Final, so every subclass keeps the same order and threading; each call makes the change
     * again on the same alarm object.
     */
    public final void execute() {
        ExecutorProvider.get().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Changes the alarm in memory first, so if the write fails, the caller's alarm
                    // object still carries the change.
                    apply(alarm);
                    // An inactive alarm keeps its time (scheduleFrom leaves it as it is).
                    alarm.scheduleFrom(DateTime.now());
                    repository.updateAlarm(alarm);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(alarm);
                        }
                    });
                } catch (final Exception e) {
                    // An exception from apply, from scheduling or from the write ends up here, and
                    // no onSuccess follows it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }
}
