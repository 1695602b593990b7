/*
 * Wraps a blocking AlarmRepository so callers can add, update and read alarms without blocking
 * their own thread. Each public method hands a small Runnable to the shared executor. That task
 * calls the repository on the worker thread and posts the result through a main-looper Handler, so
 * every callback runs on the main thread. The static helpers are what those task classes call: a
 * worker step that touches the repository and posts, and a main-thread step that invokes the
 * callback. Only add and update catch exceptions and report them through onError. Reads do not
 * catch them, so a failing read posts nothing.
 */
package app.alarm.async;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import app.achievements.model.Alarm;
import app.utils.ExecutorProvider;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.concurrent.ExecutorService;
import repository.AlarmRepository;

public final class AsyncAlarmRepository {
    private final AlarmRepository repository;
    /**
     * Bound to the main looper when this object is built, so posted callbacks run on the main
     * thread whichever thread constructed the repository.
     */
    private final Handler handler;
    /**
     * Every repository call in this class runs on this executor, never on the caller's thread.
     */
    private final ExecutorService executor;

    public AsyncAlarmRepository(AlarmRepository alarmRepository) {
        Intrinsics.checkNotNullParameter(alarmRepository, "alarmRepository");
        this.repository = alarmRepository;
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = ExecutorProvider.get();
    }

    /**
     * Worker step of listEnabledAlarms: reads the enabled alarms off the main thread, then posts
     * them for delivery. There is no try block, so if the read throws, no callback is posted.
     */
    static final void postEnabledAlarmsInternal(AsyncAlarmRepository owner, AlarmListCallback callback) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        List list = owner.repository.getEnabledAlarms();
        owner.handler.post(new DeliverAlarmListTask(list, callback));
    }

    /**
     * Main-thread step that passes the list to the callback unchanged. A null list fails the
     * parameter check before the callback is reached.
     */
    static final void notifyAlarmList(List alarms, AlarmListCallback callback) {
        Intrinsics.checkNotNullParameter(alarms, "$alarmList");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onAlarmsLoaded(alarms);
    }

    /**
     * Worker step of addAlarm. The success post comes after addAlarm inside the try, so onSuccess
     * is scheduled only once the write has returned. Any Exception from the write is posted to
     * onError instead.
     */
    static final void addAlarmInternal(AsyncAlarmRepository owner, Alarm alarm, CompletionListener listener) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(alarm, "$alarm");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        try {
            owner.repository.addAlarm(alarm);
            owner.handler.post(new NotifySuccessTask(listener));
        } catch (Exception e) {
            Exception exception = e;
            owner.handler.post(new ReportFailureTask(listener, exception));
        }
    }

    static final void notifySuccess(CompletionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onSuccess();
    }

    static final void notifyFailure(CompletionListener listener, Exception error) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(error, "$e");
        listener.onError(error);
    }

    /**
     * Same shape as addAlarmInternal, but for updates. Success is posted as a lambda to
     * notifySuccessOnMain, and failure goes through ReportErrorTask.
     */
    static final void updateAlarmInternal(AsyncAlarmRepository owner, Alarm alarm, CompletionListener listener) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(alarm, "$alarm");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        try {
            owner.repository.updateAlarm(alarm);
            owner.handler.post(() -> notifySuccessOnMain(listener));
        } catch (Exception e) {
            owner.handler.post(new ReportErrorTask(listener, e));
        }
    }

    private static final void notifySuccessOnMain(CompletionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onSuccess();
    }

    static final void notifyError(CompletionListener listener, Exception error) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(error, "$e");
        listener.onError(error);
    }

    /**
     * Worker step of getAlarm and getAlarmOrFail. It looks the alarm up by index and posts the
     * result, which may be null, leaving the null check to checkAndDeliver on the main thread.
     */
    static final void fetchAlarmAndNotify(AsyncAlarmRepository owner, int index, Function0 onFailed, AlarmCallback callback) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Alarm alarm = owner.repository.getAlarm(index);
        owner.handler.post(new DeliverAlarmOrFailTask(alarm, onFailed, callback));
    }

    /**
     * Picks the outcome on the main thread: a null alarm runs onFailed, and any other alarm goes
     * to onAlarmLoaded, so only one of the two is called per lookup.
     */
    static final void checkAndDeliver(Alarm alarm, Function0 onFailed, AlarmCallback callback) {
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (alarm == null) {
            onFailed.invoke();
        } else {
            callback.onAlarmLoaded(alarm);
        }
    }

    /**
     * Worker step of listAllAlarms, built like postEnabledAlarmsInternal but reading every alarm
     * rather than only the enabled ones.
     */
    static final void postAllAlarmsInternal(AsyncAlarmRepository owner, AlarmListCallback callback) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        List list = owner.repository.getAllAlarms();
        owner.handler.post(new DeliverCachedAlarmListTask(list, callback));
    }

    static final void notifyCachedList(List alarms, AlarmListCallback callback) {
        Intrinsics.checkNotNullParameter(alarms, "$alarmList");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onAlarmsLoaded(alarms);
    }

    /**
     * Worker step of getAlarmForCallback. Unlike fetchAlarmAndNotify there is no null branch: the
     * alarm goes straight to onResult whether or not it is null.
     */
    static final void fetchAlarmAndPost(AsyncAlarmRepository owner, int index, SingleAlarmCallback callback) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Alarm alarm = owner.repository.getAlarm(index);
        owner.handler.post(new DeliverAlarmTask(callback, alarm));
    }

    /**
     * No null check on alarm here, so a SingleAlarmCallback must cope with null.
     */
    static final void deliverAlarmToCallback(SingleAlarmCallback callback, Alarm alarm) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onResult(alarm);
    }

    /**
     * Returns at once; the listener hears back later on the main thread.
     */
    public final void addAlarm(Alarm alarm, CompletionListener listener) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.executor.execute(new AddAlarmTask(this, alarm, listener));
    }

    public final void updateAlarm(Alarm alarm, CompletionListener listener) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.executor.execute(new UpdateAlarmTask(this, alarm, listener));
    }

    /**
     * Passes NoOpFailure as onFailed, so when no alarm exists at index the caller gets no callback
     * at all.
     */
    public final void getAlarm(int index, AlarmCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        getAlarmOrFail(index, callback, NoOpFailure.INSTANCE);
    }

    /**
     * onFailed runs on the main thread instead of callback when the repository returns null for
     * index.
     */
    public final void getAlarmOrFail(int index, AlarmCallback callback, Function0 onFailed) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        this.executor.execute(new LoadAlarmTask(this, index, onFailed, callback));
    }

    public final void listAllAlarms(AlarmListCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.executor.execute(new ListAllAlarmsTask(this, callback));
    }

    public final void getAlarmForCallback(int index, SingleAlarmCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.executor.execute(new FetchAlarmTask(this, index, callback));
    }

    public final void listEnabledAlarms(AlarmListCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.executor.execute(new ListEnabledAlarmsTask(this, callback));
    }

    /**
     * Used by getAlarm and getAlarmOrFail, and only ever called with a non-null alarm.
     */
    public interface AlarmCallback {
        void onAlarmLoaded(Alarm alarm);
    }

    public interface AlarmListCallback {
        void onAlarmsLoaded(List alarms);
    }

    /**
     * For each add or update, gets either onSuccess or onError, on the main thread.
     */
    public interface CompletionListener {
        void onError(Exception error);

        void onSuccess();
    }

    /**
     * Used by getAlarmForCallback, and may receive null.
     */
    public interface SingleAlarmCallback {
        void onResult(Alarm alarm);
    }
}
