package app.alarm.async;

import android.os.Handler;
import android.os.Looper;

import app.functions.a_2;
import app.achievements.model.Alarm;
import app.utils.ExecutorProvider;
import collections.support.p_2;
import java.util.List;
import java.util.concurrent.ExecutorService;
import repository.AlarmRepository;

/**
 * Wraps AlarmRepository so every read and write runs on the shared executor, and every result or
 * error is posted to the main looper. Callbacks therefore always run on the main thread, never on
 * the caller's thread.
 */
public final class AsyncAlarmRepository {
    private final AlarmRepository repository;
    private final Handler handler;
    private final ExecutorService executor;

    public AsyncAlarmRepository(AlarmRepository alarmRepository) {
        p_2.g(alarmRepository, "alarmRepository");
        this.repository = alarmRepository;
        // Bound to the main looper whichever thread constructs this object.
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = ExecutorProvider.get();
    }

    static final void postEnabledAlarmsInternal(AsyncAlarmRepository owner, AlarmListCallback callback) {
        p_2.g(owner, "this$0");
        p_2.g(callback, "$callback");
        // Runs on the executor. An exception here is not caught, so the callback is never called.
        List list = owner.repository.getEnabledAlarms();
        owner.handler.post(new DeliverAlarmListTask(list, callback));
    }

    static final void notifyAlarmList(List alarms, AlarmListCallback callback) {
        p_2.g(alarms, "$alarmList");
        p_2.g(callback, "$callback");
        callback.onAlarmsLoaded(alarms);
    }

    static final void addAlarmInternal(AsyncAlarmRepository owner, Alarm alarm, CompletionListener listener) {
        p_2.g(owner, "this$0");
        p_2.g(alarm, "$alarm");
        p_2.g(listener, "$listener");
        // Only add and update catch exceptions. Each call posts exactly one of onSuccess or
        // onError.
        try {
            owner.repository.addAlarm(alarm);
            owner.handler.post(new NotifySuccessTask(listener));
        } catch (Exception e) {
            Exception exception = e;
            owner.handler.post(new ReportFailureTask(listener, exception));
        }
    }

    static final void notifySuccess(CompletionListener listener) {
        p_2.g(listener, "$listener");
        listener.onSuccess();
    }

    static final void notifyFailure(CompletionListener listener, Exception error) {
        p_2.g(listener, "$listener");
        p_2.g(error, "$e");
        listener.onError(error);
    }

    static final void updateAlarmInternal(AsyncAlarmRepository owner, Alarm alarm, CompletionListener listener) {
        p_2.g(owner, "this$0");
        p_2.g(alarm, "$alarm");
        p_2.g(listener, "$listener");
        try {
            owner.repository.updateAlarm(alarm);
            owner.handler.post(() -> notifySuccessOnMain(listener));
        } catch (Exception e) {
            owner.handler.post(new ReportErrorTask(listener, e));
        }
    }

    private static final void notifySuccessOnMain(CompletionListener listener) {
        p_2.g(listener, "$listener");
        listener.onSuccess();
    }

    static final void notifyError(CompletionListener listener, Exception error) {
        p_2.g(listener, "$listener");
        p_2.g(error, "$e");
        listener.onError(error);
    }

    static final void fetchAlarmAndNotify(AsyncAlarmRepository owner, int index, a_2 onFailed, AlarmCallback callback) {
        p_2.g(owner, "this$0");
        p_2.g(onFailed, "$onFailed");
        p_2.g(callback, "$callback");
        // May be null for an index with no alarm, and checkAndDeliver sends that case to onFailed.
        Alarm alarm = owner.repository.getAlarm(index);
        owner.handler.post(new DeliverAlarmOrFailTask(alarm, onFailed, callback));
    }

    static final void checkAndDeliver(Alarm alarm, a_2 onFailed, AlarmCallback callback) {
        p_2.g(onFailed, "$onFailed");
        p_2.g(callback, "$callback");
        // Null means no alarm at this index, so the callback only ever receives a non-null alarm.
        if (alarm == null) {
            onFailed.c();
        } else {
            callback.onAlarmLoaded(alarm);
        }
    }

    static final void postAllAlarmsInternal(AsyncAlarmRepository owner, AlarmListCallback callback) {
        p_2.g(owner, "this$0");
        p_2.g(callback, "$callback");
        List list = owner.repository.getAllAlarms();
        owner.handler.post(new DeliverCachedAlarmListTask(list, callback));
    }

    static final void notifyCachedList(List alarms, AlarmListCallback callback) {
        p_2.g(alarms, "$alarmList");
        p_2.g(callback, "$callback");
        callback.onAlarmsLoaded(alarms);
    }

    static final void fetchAlarmAndPost(AsyncAlarmRepository owner, int index, SingleAlarmCallback callback) {
        p_2.g(owner, "this$0");
        p_2.g(callback, "$callback");
        // Unlike getAlarmOrFail, a null result goes straight to onResult, so callers must handle
        // null.
        Alarm alarm = owner.repository.getAlarm(index);
        owner.handler.post(new DeliverAlarmTask(callback, alarm));
    }

    static final void deliverAlarmToCallback(SingleAlarmCallback callback, Alarm alarm) {
        p_2.g(callback, "$callback");
        callback.onResult(alarm);
    }

    public final void addAlarm(Alarm alarm, CompletionListener listener) {
        p_2.g(alarm, "alarm");
        p_2.g(listener, "listener");
        this.executor.execute(new AddAlarmTask(this, alarm, listener));
    }

    public final void updateAlarm(Alarm alarm, CompletionListener listener) {
        p_2.g(alarm, "alarm");
        p_2.g(listener, "listener");
        this.executor.execute(new UpdateAlarmTask(this, alarm, listener));
    }

    /**
     * A missing alarm is dropped silently here: NoOpFailure does nothing, so the callback is
     * simply not called.
     */
    public final void getAlarm(int index, AlarmCallback callback) {
        p_2.g(callback, "callback");
        getAlarmOrFail(index, callback, NoOpFailure.INSTANCE);
    }

    /**
     * onFailed runs on the main thread when no alarm exists for the index.
     */
    public final void getAlarmOrFail(int index, AlarmCallback callback, a_2 onFailed) {
        p_2.g(callback, "callback");
        p_2.g(onFailed, "onFailed");
        this.executor.execute(new LoadAlarmTask(this, index, onFailed, callback));
    }

    public final void listAllAlarms(AlarmListCallback callback) {
        p_2.g(callback, "callback");
        this.executor.execute(new ListAllAlarmsTask(this, callback));
    }

    public final void getAlarmForCallback(int index, SingleAlarmCallback callback) {
        p_2.g(callback, "callback");
        this.executor.execute(new FetchAlarmTask(this, index, callback));
    }

    public final void listEnabledAlarms(AlarmListCallback callback) {
        p_2.g(callback, "callback");
        this.executor.execute(new ListEnabledAlarmsTask(this, callback));
    }

    public interface AlarmCallback {
        void onAlarmLoaded(Alarm alarm);
    }

    public interface AlarmListCallback {
        void onAlarmsLoaded(List alarms);
    }

    public interface CompletionListener {
        void onError(Exception error);

        void onSuccess();
    }

    public interface SingleAlarmCallback {
        void onResult(Alarm alarm);
    }
}
