/*
 * Rebuilds the whole AlarmManager state in one pass off the main thread. sort hands register to
 * the shared executor. register turns the given alarms into a sorted list of active ones with
 * fresh ring times, saves and sets each, then cancels everything for stored alarms it did not set.
 * It then handles the power nap and writes the next ring time, the next alarm's timestamp and an
 * analytics count. Because every alarm is re-set or cancelled on each pass, callers can run it
 * after any change; the callback is always posted to the main thread, even when registration
 * throws.
 */
package sorting;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.ui.main.MainActivity;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import alarm2.AlarmScheduler;
import alarm3.AlarmIntents;
import analytics.events.AlarmRegistrationServiceEvent;
import app.achievements.model.Alarm;
import app.alarm.bedtime.BedTime;
import app.notification.UpcomingAlarmNotifier;
import app.permissions.checks.ExactAlarmPermission;
import app.prefs.store.AlarmRegisteredFlag;
import app.prefs.store.NextAlarmTimestampEntry;
import app.prefs.store.ObbeliaAlarmTimestampEntry;
import app.settings.VacationModeSetting;
import app.utils.AppProvider;
import app.utils.ExecutorProvider;
import logging.Log;
import reporting.ErrorReporter;

/**
 * Hands the enabled alarms to AlarmManager, soonest first. Each alarm gets its next ring time from
 * the alarm model (the next occurrence on its weekdays, past its pause and any pre-dismissed
 * occurrence, or its snooze), which is stored with it, and is set as an alarm clock that fires
 * AlarmBroadcastReceiver; its upcoming-alarm notice and its bedtime reminder are set beside it.
 * Every other stored alarm has these cancelled, and so do all alarms while vacation mode is on.
 * A running power nap is registered under its own id. The work runs off the main thread; the
 * callback is told on the main thread when it is done.
 */
public final class AlarmSorter {

    /** Request codes of the PendingIntents set here; the wake-up check and AlarmHelper use the same. */
    public static final int ALARM_REQUEST_CODE = 8;
    public static final int PRE_ALARM_REQUEST_CODE = 16;
    public static final int BEDTIME_REQUEST_CODE = 20;
    public static final int SHOW_REQUEST_CODE = 6;

    /** The id the power nap rings under. */
    public static final int NAP_ID = -12345;

    private final Context context;
    /**
     * A raw list; register casts each item to Alarm, so any other item fails there before any
     * alarm is set.
     */
    private final List alarms;
    private final SortCallback callback;

    public AlarmSorter(Context context, List alarms, SortCallback callback) {
        // The application context outlives any screen that starts a sort, since the work finishes
        // later on another thread.
        this.context = context.getApplicationContext();
        this.alarms = alarms;
        this.callback = callback;
    }

    /**
     * Registers the alarms. With withUpcomingNotice each alarm's upcoming-alarm notice is set one
     * hour ahead of it as well; without it those notices are cancelled.
     */
    public void sort(final boolean withUpcomingNotice) {
        final App app = AppProvider.get(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        ExecutorProvider.get().execute(new Runnable() {
            @Override
            public void run() {
                // Any failure is reported rather than thrown, so the callback below still runs.
                try {
                    register(app, withUpcomingNotice);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete();
                    }
                });
            }
        });
    }

    private void register(App app, boolean withUpcomingNotice) {
        AlarmScheduler scheduler = new AlarmScheduler(context);
        DateTime now = DateTime.now();
        // A null vacation value counts as off.
        boolean vacationMode = Boolean.TRUE.equals(app.preferences.refresh(new VacationModeSetting()).getValue());
        boolean exactAllowed = new ExactAlarmPermission((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).isGranted();

        List<Alarm> enabled = new ArrayList<>();
        // In vacation mode enabled stays empty, so nothing is set and the cleanup below cancels
        // every stored alarm.
        if (!vacationMode) {
            for (Object item : alarms) {
                Alarm alarm = (Alarm) item;
                // scheduleFrom(now) gives the alarm to register, carrying the ring time read
                // below; inactive alarms are left out here and so are cancelled later.
                if (alarm.isActive()) enabled.add(alarm.scheduleFrom(now));
            }
        }
        Collections.sort(enabled, new app.sorting.AlarmKeyComparatorH());

        Set<Integer> registered = new HashSet<>();
        long nextRing = -1L;
        long nextTimestamp = 0L;
        // nextRing takes the first alarm that registers, so it is the soonest only because of the
        // sort above.
        for (Alarm alarm : enabled) {
            int id = alarm.getId();
            long ringTime = alarm.getNextRingTime();
            // Each alarm has its own try: a failure skips only that alarm, which is then not in
            // registered and gets cancelled in the cleanup.
            try {
                // Stores the new ring time before AlarmManager gets it.
                app.alarmRepository.updateAlarm(alarm);
                scheduler.setAlarmClock(context, now.getMillis(), ringTime, SHOW_REQUEST_CODE, new Intent(context, MainActivity.class),
                        ALARM_REQUEST_CODE, AlarmIntents.INSTANCE.createAlarmIntent(context, id, 0));
                Intent preAlarm = AlarmIntents.INSTANCE.createPreAlarmIntent(context, id);
                // The notice needs both the caller's request and exact-alarm permission; otherwise
                // any notice left from an earlier pass is cancelled.
                if (withUpcomingNotice && exactAllowed) {
                    scheduler.scheduleAlarm(context, ringTime, TimeUnit.HOURS.toMillis(1), PRE_ALARM_REQUEST_CODE, preAlarm);
                } else {
                    scheduler.cancelAlarm(context, PRE_ALARM_REQUEST_CODE, preAlarm);
                }
                Intent bedtime = AlarmIntents.INSTANCE.createBedtimeIntent(context, id);
                // The same rule holds for the bedtime reminder, which is timed from the alarm's
                // timestamp and its bedtime hour and minute.
                if (alarm.hasBedTime() && exactAllowed) {
                    scheduler.scheduleBedtimeAlarm(context, alarm.getTimestamp(), new BedTime(alarm.getBedTimeHour(), alarm.getBedTimeMinute()), BEDTIME_REQUEST_CODE, bedtime);
                } else {
                    scheduler.cancelAlarm(context, BEDTIME_REQUEST_CODE, bedtime);
                }
                registered.add(id);
                Log.d("Registered alarm %d for %s", id, new DateTime(ringTime));
                // Only the first success sets nextTimestamp; later alarms leave it alone.
                if (nextRing == -1L) {
                    nextRing = ringTime;
                    nextTimestamp = alarm.getTimestamp();
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }

        // Alarms switched off, deleted or held by vacation mode lose what an earlier run set.
        for (Object item : app.alarmRepository.getAllAlarms()) {
            int id = ((Alarm) item).getId();
            if (registered.contains(id)) continue;
            scheduler.cancelAlarm(context, ALARM_REQUEST_CODE, AlarmIntents.INSTANCE.createAlarmIntent(context, id, 0));
            scheduler.cancelAlarm(context, PRE_ALARM_REQUEST_CODE, AlarmIntents.INSTANCE.createPreAlarmIntent(context, id));
            scheduler.cancelAlarm(context, BEDTIME_REQUEST_CODE, AlarmIntents.INSTANCE.createBedtimeIntent(context, id));
            UpcomingAlarmNotifier.cancelUpcomingAlarm(context, id);
        }

        // The power nap is no stored alarm; it rings under its own id at its saved time.
        ObbeliaAlarmTimestampEntry nap = app.preferences.refresh(new ObbeliaAlarmTimestampEntry());
        Intent napIntent = AlarmIntents.INSTANCE.createAlarmIntent(context, NAP_ID, 0);
        // The nap counts toward nextRing but not toward registered or nextTimestamp. Example: with
        // the first alarm at 9000 and the nap at 5000, nextRing becomes 5000.
        if (nap.isObbeliaActive()) {
            long napTime = nap.getValue();
            scheduler.setAlarmClock(context, now.getMillis(), napTime, SHOW_REQUEST_CODE, new Intent(context, MainActivity.class), ALARM_REQUEST_CODE, napIntent);
            if (nextRing == -1L || napTime < nextRing) nextRing = napTime;
        } else {
            scheduler.cancelAlarm(context, ALARM_REQUEST_CODE, napIntent);
        }

        // With no alarm and no nap, these writes store -1 and 0.
        app.preferences.writePreference(new NextAlarmTimestampEntry(nextRing));
        app.preferences.writePreference(new AlarmRegisteredFlag(nextTimestamp));
        // The count excludes the nap.
        app.analytics.track(new AlarmRegistrationServiceEvent(registered.size()));
    }
}
