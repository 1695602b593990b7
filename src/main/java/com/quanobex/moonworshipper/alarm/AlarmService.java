/*
 * Rings an alarm as a foreground service and carries out its snooze and dismiss actions. Callers
 * build an intent with one of the static create methods and pass it to startAlarmService.
 * onStartCommand reads the alarm id, serialized alarm, retry count and test flag from that intent
 * and starts loading the alarm's preferences. loadAlarmSettings, reached through reloadSettings,
 * reads those preferences and sets isConfigLoaded; scheduleAlarmActions shows the alarm and queues
 * the delayed silence and escalate tasks only once both isStarted and isConfigLoaded are set.
 * Snooze and dismiss come from the flip sensor, autoSnooze or outside callers, and may be passed
 * to actionDispatcher to play an animation instead. If the service is destroyed before either
 * action, onDestroy broadcasts a new alarm intent with the retry count raised by one.
 */
package com.quanobex.moonworshipper.alarm;

import app.settings.FlipPhoneSetting;
import app.settings.SilenceAfterSetting;
import app.settings.SnoozeAfterSetting;
import app.settings.SnoozeEnabledSetting;
import app.settings.SnoozeLengthSetting;
import app.settings.TimeFormatSetting;

import alarm3.AlarmIdParser;
import alarm3.AlarmIntents;
import alarm3.AlarmKlaxon;
import alarm3.AlarmActionListener;
import alarm3.AlarmPreferences;
import alarm3.AlarmSource;
import alarm3.DismissSnoozeReceiver;
import alarm3.FlipSensorListener;
import alarm3.WakeLockManager;

import app.achievements.model.Alarm;
import app.alarm.async.AsyncAlarmRepository;
import app.alarm.helpers.AlarmCallback;
import app.alarm.helpers.AlarmCancelException;
import app.alarm.helpers.AlarmServiceRunnable;
import app.alarm.helpers.AlarmSetupException;
import app.alarm.helpers.AlarmStopCallback;
import app.alarm.helpers.AlarmWakeupScheduler;
import app.alarm.helpers.ForegroundNotificationService;
import app.alarm.helpers.ReceiverRegistrar;
import app.alarm.helpers.ServiceStarter;
import app.exception.AlarmRetryException;
import app.notification.AlarmNotifier;
import app.notification.UpcomingAlarmNotifier;
import app.notification.WakeupCheckNotifier;
import app.prefs.entries.DismissedOnceEntry;
import app.prefs.store.AlarmOriginalStartEntry;
import app.prefs.store.AlarmRegisteredFlag;
import app.prefs.store.AlarmSnoozeCountEntry;
import app.prefs.store.ObbeliaAlarmTimestampEntry;
import app.callback.StatusListener;
import repository.AlarmRepository;
import analytics.events.AlarmDismissEvent;
import analytics.events.AlarmServiceActionEvent;
import analytics.events.AlarmServiceCreatedEvent;
import analytics.events.AlarmServiceDestroyedEvent;
import analytics.events.AlarmServiceStartCommandEvent;
import analytics.events.AlarmSnoozeEvent;
import analytics.events.AlarmStartedEvent;
import analytics.events.ObbeliaAlarmServiceEvent;
import preference.PrefEvent;
import preference.PreferenceManager;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService;

import java.util.concurrent.TimeUnit;

import config.RingtoneConfig;
import config.VolumeConfig;
import logging.Log;
import operations.AlarmOperation;
import operations.CancelSnoozeOperation;
import operations.DismissAlarmOperation;
import operations.SnoozeAlarmOperation;
import reporting.ErrorReporter;
import app.widget.AlarmWidgetRefresher;

/**
 * Foreground service that rings an alarm and handles its snooze and dismiss actions.
 */
public class AlarmService extends ForegroundNotificationService implements AlarmActionListener {
    /**
     * Static, so every instance shares it: onStartCommand sets it to the parsed alarm id and
     * onDestroy resets it to -1.
     */
    public static int currentAlarmId;

    /**
     * Built with a reference to this service; registered in onCreate and unregistered in
     * onDestroy.
     */
    private final DismissSnoozeReceiver alarmReceiver = new DismissSnoozeReceiver(this);
    /**
     * The no-argument constructor binds it to the looper of the thread that creates the service;
     * it holds the two delayed tasks that onDestroy removes.
     */
    private final Handler handler = new Handler();
    /**
     * Returned from every onBind call, so a bound client can reach this instance through
     * AlarmBinder.getService.
     */
    private final IBinder binder = new AlarmBinder();

    /**
     * Set only by forceStop and passed to AlarmKlaxon.start on each updateAlarmState call.
     */
    private boolean forceStop;
    /**
     * These settings fields are filled by loadAlarmSettings, from alarmConfig or from defaults,
     * before scheduleAlarmActions can show anything.
     */
    private boolean snoozeEnabled;
    private boolean autoStartEnabled;
    private int snoozeMinutes;
    /**
     * The count as read at settings load; snooze saves this value plus one without updating the
     * field, and dismiss reports it.
     */
    private long snoozeCount;
    /**
     * Holds the flip setting: it is read from getFadePrefs or the FlipPhoneSetting default and
     * returned by the sensor callback's getFlipAction.
     */
    private String ringtone;
    private long dismissTimeoutMinutes;
    private String timeFormat;

    /**
     * Stays null until snooze or dismiss runs; onDestroy treats null as a service that ended with
     * no action and rings again.
     */
    private String lastAction;
    /**
     * JSON of the alarm from the "data" extra; when null, scheduleAlarmActions loads the alarm by
     * id instead.
     */
    private String serializedAlarm;

    /**
     * Together with isConfigLoaded this gates scheduleAlarmActions, so showing the alarm waits for
     * both onStartCommand and the settings load.
     */
    private boolean isStarted;
    private boolean isConfigLoaded;

    /**
     * Retry count from the "isDestroyedAlarm" extra, 0 when missing; onDestroy passes it on raised
     * by one.
     */
    private int isDestroyedAlarm;
    /**
     * Set in onCreate; it is the base for elapsedMillis and the value stored as the alarm's
     * original start on its first ring.
     */
    private long startTimeMillis;
    /**
     * Minutes before snoozeTimeoutTask silences the sound; 0 or less posts nothing.
     */
    private int firstReminderMinutes;
    /**
     * Minutes before escalateTask runs; 0 or less posts nothing.
     */
    private int secondReminderMinutes;
    private boolean isTest;
    private SensorEventListener sensorListener;
    private SensorManager sensorManager;

    /**
     * Read at the moment of each gesture, snooze or dismiss, so setting or clearing it later
     * changes how the next action is handled.
     */
    public AlarmAnimationDispatcher actionDispatcher = null;
    /**
     * Set by the alarm screen so that the service can ask it to play the snooze or
     * wakeup animation instead of acting directly.
     */
    public interface AlarmAnimationDispatcher {
        void playSnoozeAnimation();

        void playWakeupAnimation();
    }

    /**
     * Created for the current alarm id in initAlarmState; it stays null until the first
     * onStartCommand, and showAlarmNotification reads it.
     */
    private AlarmPreferences alarmConfig;
    protected RingtoneConfig ringtoneConfig;
    protected VolumeConfig volumeConfig;
    /**
     * -1 marks a preview and -12345 is the id isTestAlarm checks for; any other value is looked up
     * in the repository.
     */
    private int alarmId;

    /** Local broadcast telling the alarm screen that an alarm has gone off */
    private void broadcastAlarmTriggered(Context context, Alarm alarm) {
        Intent i = new Intent("alarm_triggered");
        // The "alarmId" extra carries alarm.getId(), or -1 when there is no alarm.
        i.putExtra("alarmId", alarm != null ? alarm.getId() : -1);
        i.putExtra("timeFormat", timeFormat);
        i.putExtra("isTest", isTest);
        i.putExtra("snoozeEnabled", snoozeEnabled);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    /**
     * Create intent for a alarm
     *
     * @param context caller context
     * @param alarm   alarm
     *
     * @return intent
     */
    public static Intent createAlarmIntent(Context context, Alarm alarm, boolean isTest, int count) {
        // The action and the "id" extra both come from getId(). The action is set so that
        // intents for different ids are not equal under Intent.filterEquals, which ignores extras.
        int alarmId = alarm.getId();
        Intent intent = new Intent(context, AlarmService.class);
        intent.setAction(String.valueOf(alarmId));
        intent.putExtra("id", alarmId);
        // Serialized with the app's challenge Gson; scheduleAlarmActions parses it back with the
        // same Gson.
        intent.putExtra("data", App.getApp(context).getChallengeGson().toJson(alarm));
        // Becomes isDestroyedAlarm in onStartCommand: how many times the service was destroyed
        // without a snooze or dismiss.
        intent.putExtra("isDestroyedAlarm", count);
        intent.putExtra("isTest", isTest);
        return intent;
    }

    /**
     * Builds a retry intent with no alarm data: the "id" extra is the long -1L and neither "data"
     * nor "isTest" is set, so onStartCommand leaves serializedAlarm null and isTest false.
     */
    public static Intent createDestroyedIntent(Context context, int count) {
        long alarmId = -1L;
        Intent intent = new Intent(context, AlarmService.class);
        intent.setAction(String.valueOf(alarmId));
        intent.putExtra("id", alarmId);
        intent.putExtra("isDestroyedAlarm", count);
        return intent;
    }

    /**
     * Create intent for a alarm test
     *
     * @param context caller context
     *
     * @return intent
     */
    public static Intent createTestIntent(Context context, boolean isTest, int count) {
        // The id that isTestAlarm and scheduleAlarmActions compare against to take the
        // test-notification path.
        int alarmId = -12345;

        Intent intent = new Intent(context, AlarmService.class);
        intent.setAction(String.valueOf(alarmId));
        intent.putExtra("id", alarmId);
        intent.putExtra("isDestroyedAlarm", count);
        intent.putExtra("isTest", isTest);

        return intent;
    }

    /**
     * Create intent that rings the given alarm as a test
     *
     * @param context caller context
     * @param alarm   alarm
     *
     * @return intent
     */
    public static Intent createPreviewIntent(Context context, Alarm alarm) {
        // Id -1 makes onStartCommand skip the wakeup-check cancel; no retry count is added, so
        // isDestroyedAlarm reads 0, and isTest is always true.
        int alarmId = -1;

        Intent intent = new Intent(context, AlarmService.class);
        intent.setAction(String.valueOf(alarmId));
        intent.putExtra("id", alarmId);
        intent.putExtra("data", App.getApp(context).getChallengeGson().toJson(alarm));
        intent.putExtra("isTest", true);

        return intent;
    }

    private boolean isTestAlarm() {
        return alarmId == -12345;
    }

    /**
     * Reads every settings field from alarmConfig. Any exception along the way, such as a reminder
     * value that Integer.parseInt rejects, replaces all fields with defaults, including those
     * already read.
     */
    private void loadAlarmSettings() {
        try {
            autoStartEnabled = alarmConfig.getTonePrefs().getValue();
            dismissTimeoutMinutes = alarmConfig.getSnoozePrefs().getIntValue();
            snoozeEnabled = alarmConfig.getWakeupPrefs().getValue();
            snoozeMinutes = alarmConfig.getVibratePrefs().getIntValue();
            ringtone = alarmConfig.getFadePrefs().getValue();
            timeFormat = alarmConfig.getTimeFormatPrefs().getValue();
            // Reminder delays are stored as strings and parsed to minutes, e.g. "5" becomes 5.
            firstReminderMinutes = Integer.parseInt(alarmConfig.getDismissPrefs().getValue());
            secondReminderMinutes = Integer.parseInt(alarmConfig.getFlipPrefs().getValue());
            snoozeCount = alarmConfig.getAlarmPrefs().getValue();
        } catch (Exception e) {
            ErrorReporter.report(new Exception("Could not initiate user's alarm. falling back to default", e));

            //FALLBACK TO DEFAULTS
            autoStartEnabled = true;
            // Two fallbacks are fixed values, true and 20 minutes; the rest come from each
            // setting's own default.
            dismissTimeoutMinutes = 20;
            snoozeEnabled = new SnoozeEnabledSetting(null).defaultValue();
            snoozeMinutes = Integer.parseInt(new SnoozeLengthSetting(null).defaultValue());
            ringtone = new FlipPhoneSetting(null).defaultValue();
            timeFormat = new TimeFormatSetting(null).defaultValue();
            firstReminderMinutes = Integer.parseInt(new SilenceAfterSetting(null).defaultValue());
            secondReminderMinutes = Integer.parseInt(new SnoozeAfterSetting(null).defaultValue());
            snoozeCount = new AlarmSnoozeCountEntry(alarmId).getDefaultValue();

        } finally {
            // Runs after either branch, so the service always goes on to scheduleAlarmActions,
            // even with fallback values.
            isConfigLoaded = true;
            scheduleAlarmActions();
        }
    }

    private void initSensorListener() {
        // The callbacks read actionDispatcher, isTest and ringtone when a gesture arrives, not
        // when the listener is built, so values loaded later are used.
        sensorListener = new FlipSensorListener(getBaseContext(),
                                                new FlipSensorListener.FlipCallback() {
                                                    @Override
                                                    public void onDismissGesture() {
                                                        // With a dispatcher the screen plays its animation
                                                        // instead of the service dismissing; the snooze
                                                        // callback below follows the same rule.
                                                        if (actionDispatcher != null) {
                                                            actionDispatcher.playWakeupAnimation();
                                                        } else {
                                                            dismiss(AlarmSource.External, isTest);
                                                        }
                                                    }

                                                    @Override
                                                    public void onSnoozeGesture() {
                                                        if (actionDispatcher != null) {
                                                            actionDispatcher.playSnoozeAnimation();
                                                        } else {
                                                            snooze(AlarmSource.External, isTest);
                                                        }
                                                    }

                                                    @Override
                                                    public String getFlipAction() {
                                                        return ringtone;
                                                    }
                                                });
    }

    public AlarmPreferences getAlarmConfig() {
        return alarmConfig;
    }

    public boolean isConfigLoaded() {
        return isConfigLoaded;
    }

    private void initAlarmState() {
        //prepare alarm config, the settings get read once it has loaded
        alarmConfig = new AlarmPreferences(alarmId);
        // alarmId must already be set, as onStartCommand does just before; every start command
        // builds a new AlarmPreferences for the current id.
        alarmConfig.load(app(), new AlarmStopCallback(this));
    }

    private Runnable snoozeTimeoutTask = new Runnable() {
        @Override
        public void run() {
            //Silence the alarm sound once the silence-after interval has passed
            Context context = getBaseContext();
            // Only the sound stops; stopSelf is not called, so the service and its notification
            // remain.
            AlarmKlaxon.stop(context);
        }
    };

    /**
     * Posted after secondReminderMinutes and removed in onDestroy.
     */
    private Runnable escalateTask = new AlarmServiceRunnable(this);

    /** Show the alarm and schedule its delayed tasks once the service is started and the settings are loaded */
    private void scheduleAlarmActions() {

        // Called from the finally block of loadAlarmSettings and from forceStop; each call that
        // passes this check shows the alarm again and posts one more copy of each delayed task.
        if (isStarted && isConfigLoaded) {

            //take care of notification stuff
            final Context context = getApplicationContext();

            App app1 = App.getApp(context);
            // The test id shows the demo notification and a serialized alarm is decoded locally.
            // Otherwise the alarm is fetched by id and shown from the callback, which may run
            // after the delayed tasks below are queued.
            if (alarmId == -12345) {
                showTestNotification(context);
            } else if (serializedAlarm != null) {
                final Alarm alarm = app1.getChallengeGson()
                                     .fromJson(serializedAlarm, Alarm.class);
                showAlarmNotification(context, alarm);
            } else {
                app1.alarmRepositoryWrapper.getAlarmForCallback(alarmId,
                        new AsyncAlarmRepository.SingleAlarmCallback() {
                    @Override
                    public void onResult(Alarm alarm) {
                        // This branch passes the service itself as context, the others the
                        // application context.
                        showAlarmNotification(AlarmService.this, alarm);
                    }
                });
            }

            //queue the delayed tasks if enabled
            if (firstReminderMinutes > 0) {
                // E.g. firstReminderMinutes 5 posts the task 300000 ms later.
                handler.postDelayed(snoozeTimeoutTask, TimeUnit.MINUTES.toMillis(firstReminderMinutes));
            }
            if (secondReminderMinutes > 0) {
                handler.postDelayed(escalateTask, TimeUnit.MINUTES.toMillis(secondReminderMinutes));
            }
        }
    }

    /** Cancel any pending snooze request when this alarm gets triggered */
    private void cancelPendingSnooze() {
        // The test id returns before any repository lookup.
        if (isTestAlarm()) {
            return;
        }
        App app = App.getApp(AlarmService.this);
        // The alarm is loaded asynchronously, then CancelSnoozeOperation runs; success refreshes
        // the widget and errors go to ErrorReporter.
        app.alarmRepositoryWrapper.getAlarm(alarmId, new AsyncAlarmRepository.AlarmCallback() {
            @Override
            public void onAlarmLoaded(Alarm byId) {
                CancelSnoozeOperation cancelOperation = new CancelSnoozeOperation(byId, App.getApp(getBaseContext()).alarmRepository,
                new AlarmOperation.Callback() {
                    @Override
                    public void onError(Exception e) {
                        ErrorReporter.report(e);
                    }

                    public void onSnoozeCancelled(StatusListener result) {
                        AlarmWidgetRefresher.refresh(AlarmService.this, "AlarmDatabaseActions:onCancelSnooze");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onSnoozeCancelled((StatusListener)result);
                    }
                });

                cancelOperation.execute();
            }
        });
    }

    private void stopAlarm() {
        // Stops the sound before stopSelf; the handler tasks, receiver and sensor are released
        // later in onDestroy.
        Context baseContext = getBaseContext();
        AlarmKlaxon.stop(baseContext);
        stopSelfService();
    }

    private void showAlarmNotification(Context context, Alarm alarm) {
        //make sure the pre-notification gets removed first
        UpcomingAlarmNotifier.cancelUpcomingAlarm(AlarmService.this.getApplicationContext(), alarmId);

        //Cancel any pending snooze request
        cancelPendingSnooze();

        Notification notification;
        // A null alarm gets the test-style notification, built with the same settings.
        if (alarm == null) {
            notification = AlarmNotifier.buildTestAlarmNotification(
                    context, timeFormat, isTest, snoozeEnabled);
        } else {
            notification = AlarmNotifier.buildAlarmNotification(alarm, context, timeFormat, isTest, snoozeEnabled);
        }
        startForegroundWith(notification);
        broadcastAlarmTriggered(context, alarm);
        // alarmConfig is set by now, because scheduleAlarmActions only gets here after
        // initAlarmState created it and the settings loaded.
        app().getAnalytics().track(new AlarmStartedEvent(alarm,
                                                    alarmConfig.getRingtoneSource().getValue(),
                                                    alarmConfig.getRingtoneUri().getValue()));

        PreferenceManager settings = app().preferences;
        AlarmRegisteredFlag entry = new AlarmRegisteredFlag();
        long pending = settings.readLong(entry);
        // Clears the registered flag only when it holds this alarm's timestamp: a stored 5000 with
        // getTimestamp() 5000 becomes 0, and any other value is left.
        if (alarm != null && alarm.getTimestamp() == pending) {
            entry.storeValue(0L);
            settings.writePreference(entry);
        }

        // Starting the sound comes last, after the notification, broadcast and flag update.
        updateAlarmState(alarm);
    }

    private void showTestNotification(Context context) {
        //make sure the pre-notification gets removed first
        UpcomingAlarmNotifier.cancelUpcomingAlarm(getApplicationContext(), -12345);

        //Cancel any pending snooze request
        cancelPendingSnooze();

        // Mirrors showAlarmNotification for the test id: the broadcast is built inline with
        // -12345, there is no registered-flag check, and the sound starts with a null alarm.
        Notification notification = AlarmNotifier.buildDemoAlarmNotification(
                context, timeFormat, isTest, snoozeEnabled);
        startForegroundWith(notification);
        Intent i = new Intent("alarm_triggered");
        i.putExtra("alarmId", -12345);
        i.putExtra("timeFormat", timeFormat);
        i.putExtra("isTest", isTest);
        i.putExtra("snoozeEnabled", snoozeEnabled);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        app().getAnalytics().track(new ObbeliaAlarmServiceEvent());
        updateAlarmState(null);
    }

    /** Show the given notification as the alarm's foreground notification */
    private void startForegroundWith(Notification notification) {
        // Uses notification id -100, separate from the -101 id that showServiceNotification posts.
        startForegroundCompat(-100, notification);
    }

    public static void startAlarmService(Context context, Intent intent) {
        //stop any previous sound service
        Intent sleepSounds = new Intent(context, SleepSoundService.class);
        context.stopService(sleepSounds);

        Intent sndIntent = AlarmIntents.INSTANCE.createDismissIntent(false);
        context.sendBroadcast(sndIntent);

        //schedule the new alarm service to start
        try {
            // From API 26 a background start needs startForegroundService. Any failure falls back
            // to a plain startService, and a second failure is only reported, never thrown to the
            // caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceStarter.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            ErrorReporter.report(new AlarmSetupException("Could not start alarm service", e));

            //try again with a plain service start
            try {
                context.startService(intent);
            } catch (Exception e1) {
                ErrorReporter.report(new AlarmCancelException("Could not start the fallback alarm service", e1));
            }
        }

    }

    /** Show a low-profile foreground service notification */
    private void showServiceNotification() {
        // Called in onCreate and again on each onStartCommand, so the service is in the foreground
        // with id -101 before the alarm itself is known.
        Notification infoNotification = AlarmNotifier.buildInfoNotification(this);
        startForegroundCompat(-101, infoNotification);
    }

    private void stopSelfService() {
        stopSelf();
    }

    /** Snooze automatically once the auto-snooze interval has passed */
    private void autoSnooze() {
        snooze(AlarmSource.AutoSnoozeAfterInterval, isTest);
    }

    /** Schedule the wakeup check and dismiss the alarm in the database */
    private void completeAlarmDismissal(App app, String action, Alarm byId) {
        // The wakeup check is scheduled before the dismiss operation runs; AlarmDismissCallback
        // refreshes the widget with action once it succeeds.
        AlarmWakeupScheduler.scheduleWakeupCheck(this, byId);
        DismissAlarmOperation dismissOperation = new DismissAlarmOperation(
                byId, app.alarmRepository, new AlarmDismissCallback(this, action));

        dismissOperation.execute();
    }

    public void updateAlarmState(Alarm alarm) {
        // Called at the end of both show methods with the current settings and forceStop flag, so
        // the settings must be loaded by then.
        AlarmKlaxon.start(getBaseContext(), alarm, isTestAlarm(),
                autoStartEnabled, dismissTimeoutMinutes, alarmConfig, forceStop);
    }

    public void forceStop() {
        // If the service isn't started or the settings aren't loaded, scheduleAlarmActions does
        // nothing now, and the flag waits for the later AlarmKlaxon.start call.
        forceStop = true;
        scheduleAlarmActions();
    }

    @Override
    public void snooze(AlarmSource source, boolean isTest) {
        AlarmServiceClients.notifySnooze(this);
        // Setting lastAction first keeps onDestroy from ringing again, even when only the
        // animation is played below.
        lastAction = "action.snooze";
        // The label is "action.snooze:" followed by the source's string form, and it tags the
        // widget refreshes below.
        final String action = lastAction + ":" + source;

        Log.d("onSnooze called from service");

        // Any source other than the alarm screen goes to the dispatcher, if one is set, for the
        // snooze animation; the screen's own snooze, or a call with no dispatcher, snoozes here.
        boolean uiAction = source == AlarmSource.AlarmActivity;
        if (!uiAction && actionDispatcher != null) {
            Log.d("dispatcher requested snooze animation");
            actionDispatcher.playSnoozeAnimation();
        } else {
            stopAlarm();

            if (!uiAction && isTest) {
                Context context = app();
                // "[X]" in the toast text becomes snoozeMinutes, e.g. 9 gives "9".
                Toast.makeText(context, context.getString(R.string.toast_snooze_description)
                        .replace("[X]", String.valueOf(snoozeMinutes)), Toast.LENGTH_LONG)
                    .show();
            }

            app().getAnalytics().track(new AlarmServiceActionEvent(elapsedMillis()),
                                  new AlarmSnoozeEvent(elapsedMillis()));

            //increase alarm snooze count
            App app = app();
            // Saves the count loaded with the settings plus one, e.g. 2 becomes 3; the field
            // itself keeps its old value.
            app.preferences.saveAll(new AlarmSnoozeCountEntry(alarmId, snoozeCount + 1));

            if (isTest) {
                // Test snoozes end after the sound, analytics and count; nothing is rescheduled.
                return;
            }

            final App app1 = App.getApp(AlarmService.this.getBaseContext());

            if (alarmId == -1) { //ALARM PREVIEW
                // A preview only refreshes the widget.
                AlarmWidgetRefresher.refresh(getApplicationContext(), action);
            } else if (alarmId == -12345) { //OBBELIA
                // Stores now plus the snooze length, e.g. 9 minutes adds 540000 ms, and refreshes
                // the widget only after that save completes.
                ObbeliaAlarmTimestampEntry prefs = new ObbeliaAlarmTimestampEntry(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(snoozeMinutes));
                app1.preferences.saveAsync(prefs, new PreferenceManager.CompletionListener() {
                    @Override
                    public void onComplete() {
                        AlarmWidgetRefresher.refresh(AlarmService.this.getApplicationContext(), action);
                    }
                });
            } else { //REGULAR ALARMS
                final AlarmRepository callback = app1.alarmRepository;
                // Regular alarms are loaded by id, then SnoozeAlarmOperation applies
                // snoozeMinutes; the widget refreshes once it succeeds.
                app1.alarmRepositoryWrapper.getAlarm(alarmId, new AsyncAlarmRepository.AlarmCallback() {

                    @Override
                    public void onAlarmLoaded(Alarm byId) {
                        SnoozeAlarmOperation snoozeOperation = new SnoozeAlarmOperation(
                            byId,
                            snoozeMinutes,
                            callback,
                            new AlarmOperation.Callback() {
                                @Override
                                public void onError(Exception e) {
                                    ErrorReporter.report(e);
                                }

                                public void onSnoozeComplete(StatusListener result) {
                                    AlarmWidgetRefresher.refresh(AlarmService.this.getApplicationContext(), action);
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    onSnoozeComplete((StatusListener)result);
                                }
                            });

                        snoozeOperation.execute();
                    }
                });
            }
        }
    }

    @Override
    public void dismiss(AlarmSource source, boolean isTest) {
        AlarmServiceClients.notifyDismiss(this);
        lastAction = "action.dismiss";
        final String action = lastAction + ":" + source.toString();

        Log.d("onDismiss called from service");

        // Unlike snooze, only a Notification source goes to the dispatcher; every other source
        // dismisses here at once.
        if (source == AlarmSource.Notification && actionDispatcher != null) {
            Log.d("dispatcher requested wakeup animation");
            actionDispatcher.playWakeupAnimation();
        } else {
            // Runs on the preferences executor. It resets the snooze count, reads the original
            // start and reports unSnoozedLength: an original start 900000 ms before now gives
            // 900000.
            app().preferences.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // An entry built with only the id is written to reset the count.
                    app().preferences.writePreference(new AlarmSnoozeCountEntry(alarmId));
                    AlarmOriginalStartEntry entry2 = new AlarmOriginalStartEntry(alarmId);
                    entry2 = (AlarmOriginalStartEntry) app().preferences.refresh(entry2);
                    long unSnoozedLength = System.currentTimeMillis() - entry2.getValue();
                    app().getAnalytics().track(new DismissedOnceEntry(),
                                          new AlarmServiceActionEvent(elapsedMillis()),
                                          new AlarmDismissEvent(elapsedMillis(), unSnoozedLength, snoozeCount));
                }
            });

            Log.d("decrease volume");
            // stopAlarm already calls stopSelf; the stopForeground(true) after it also removes the
            // alarm notification.
            stopAlarm();

            //make sure to cease the whole runner process now
            stopForeground(true);
            stopSelf();

            if (!isTest) {

                Log.d("Dismiss alarm (via database)");
                final App app1 = App.getApp(AlarmService.this);
                // Only non-test dismissals touch the database; AlarmCallback gets the loaded alarm
                // along with the app and the action label.
                app1.alarmRepositoryWrapper.getAlarm(alarmId, new AlarmCallback(this, app1, action));
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startTimeMillis is set here and again after the client setup below, and the later value
        // is the one used.
        startTimeMillis = System.currentTimeMillis();
        Log.d("Alarm Service Created");
        app().getAnalytics().track(new AlarmServiceCreatedEvent());
        showServiceNotification(); //escalate the notification

        AlarmServiceClients.initializeServiceClients(this);

        startTimeMillis = System.currentTimeMillis();
        // A failure while setting up the flip sensor is reported, and the service goes on without
        // flip gestures.
        try {
            initSensorListener();
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(sensorListener,
                                           sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        // API 33 and later expect an export flag for runtime receivers, so that path goes through
        // ReceiverRegistrar with one.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverRegistrar.registerReceiver(this, alarmReceiver, alarmReceiver.createIntentFilter(), 2);
        } else {
            registerReceiver(alarmReceiver, alarmReceiver.createIntentFilter());
        }
    }

    @Override
    public void onDestroy() {
        // Reset first, so the static id reads -1 from here on while cleanup continues.
        currentAlarmId = -1;
        unregisterReceiver(alarmReceiver);
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        // Pending silence and escalate tasks are removed so they cannot run after the service is
        // destroyed.
        handler.removeCallbacks(snoozeTimeoutTask);
        handler.removeCallbacks(escalateTask);
        AlarmKlaxon.stop(getBaseContext());
        app().getAnalytics().track(new AlarmServiceDestroyedEvent());
        WakeLockManager.releaseWakeLock();

        super.onDestroy();

        //destroyed without a snooze or dismiss: ring again, up to ten times
        if (lastAction == null) {
            // E.g. a count of 3 broadcasts a new alarm intent with 4; once the count reaches 10,
            // only an AlarmRetryException is reported.
            if (isDestroyedAlarm >= 10) {
                ErrorReporter.report(new AlarmRetryException(serializedAlarm));
            } else {
                sendBroadcast(AlarmIntents.INSTANCE.createAlarmIntent(getBaseContext(), alarmId, isDestroyedAlarm + 1));
            }
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Foreground status is requested again on every start command, because
        // startForegroundService requires it promptly.
        showServiceNotification();

        Log.d("Alarm Service Started");
        app().getAnalytics().track(new AlarmServiceStartCommandEvent());

        // Written to both the static and the instance id before anything else reads them.
        currentAlarmId = alarmId = AlarmIdParser.getAlarmId(intent);
        // Without extras, serializedAlarm and isDestroyedAlarm keep their earlier values; on a new
        // instance those are null and 0.
        if (intent.getExtras() != null) {
            serializedAlarm = intent.getExtras()
                                    .getString("data", null);
            isDestroyedAlarm = intent.getExtras()
                                     .getInt("isDestroyedAlarm", 0);
        }

        isTest = intent.getBooleanExtra("isTest", false);

        //cancel the wakeup check of this alarm (not for previews, id = -1)
        if (alarmId != -1) {
            WakeupCheckNotifier.cancelWakeupCheck(this, alarmId);
        }

        // Asynchronous. On the alarm's first ring the stored start still equals its default, so
        // startTimeMillis is saved and the snooze count reset; once a start is stored, later start
        // commands keep it.
        app().preferences.getAsync(new AlarmOriginalStartEntry(alarmId),
                                  new PreferenceManager.PreferenceCallback() {
                                      @Override
                                      public void onResult(PrefEvent value) {
                                          onOriginalStartLoaded((AlarmOriginalStartEntry)value);
                                      }

                                      public void onOriginalStartLoaded(AlarmOriginalStartEntry originalStartEntry) {
                                          try {
                                              //first ring of this alarm: remember its start and reset the snooze count
                                              if (originalStartEntry.getValue().longValue() == originalStartEntry.getDefaultValue().longValue()) {
                                                  app().preferences.saveAll(new AlarmOriginalStartEntry(alarmId, startTimeMillis));
                                                  app().preferences.saveAll(new AlarmSnoozeCountEntry(alarmId));
                                              }
                                          } catch (Exception e) {
                                              ErrorReporter.report(e);
                                          }
                                      }
                                  });

        // isStarted is set before initAlarmState, so a settings load that finishes at once already
        // passes the gate in scheduleAlarmActions.
        isStarted = true;
        initAlarmState();

        // If the process is killed, the system restarts the service and redelivers this intent.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * getService hands bound clients this instance, which lets them set actionDispatcher or call
     * forceStop.
     */
    public class AlarmBinder extends Binder {
        public AlarmService getService() {
            return AlarmService.this;
        }
    }

    /** Entry points for the helper tasks and callbacks */
    public static void triggerAutoSnooze(AlarmService service) {
        service.autoSnooze();
    }

    public static void reloadSettings(AlarmService service) {
        // loadAlarmSettings also runs scheduleAlarmActions from its finally block.
        service.loadAlarmSettings();
    }

    public static void dismissAlarm(AlarmService service, App app, String action, Alarm alarm) {
        service.completeAlarmDismissal(app, action, alarm);
    }

    private long elapsedMillis() {
        // E.g. 45000 when 45 seconds have passed since onCreate.
        return System.currentTimeMillis() - startTimeMillis;
    }

}
