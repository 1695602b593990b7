/*
 * Turns a time-picker result intent into a saved alarm, either creating a new one or updating a
 * stored one. scheduleAlarm first launches an IO coroutine that checks the exact-alarm permission
 * and, when it is not granted on two flavors, loads an ad view on the main thread. The save does
 * not wait for that coroutine: it parses the intent through IntentReader right away. An alarm id
 * of -1 hands an empty AlarmSaver the data; any other id first loads the stored alarm and passes
 * it in. AlarmSaver reports the outcome through a ResultListener that refreshes the widget on
 * success and sends errors to ErrorReporter.
 */
package alarm

import alarm3.AlarmIdParser
import analytics.events.SetAlarmEditEvent
import analytics.events.SetAlarmNewEvent
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.achievements.model.Alarm
import app.ads.AdViewLoader
import app.experiments.ExperimentFlags
import app.alarm.async.AsyncAlarmRepository
import app.permissions.checks.ExactAlarmPermission
import app.features.Feature
import reporting.ErrorReporter
import app.utils.AppProvider
import app.utils.FlavorUtils
import app.timepicker.BuddyAlarmExtra
import app.widget.AlarmWidgetRefresher
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton for scheduling alarms from time picker results
 */
object AlarmScheduler {
    /**
     * Callback interface for save operations
     */
    interface ResultListener {
        /**
         * Called by AlarmSaver only after the repository's add or update callback reports success.
         */
        fun onSuccess();
        /**
         * Receives both exceptions thrown synchronously inside AlarmSaver.save and exceptions
         * passed back by the repository's CompletionListener.
         */
        fun onError(error: Throwable);
    }

    /**
     * Reads time picker data from an intent
     */
    object IntentReader {
        /**
         * Holds the parsed data from the time picker.
         */
        data class TimePickerData(
            val alarmId: Int,
            val hour: Int,
            val minute: Int,
            val weekdays: HashMap<String, Boolean>?
        )

        /**
         * Parses the intent and returns the parsed data.
         */
        fun parse(intent: Intent): TimePickerData {
            val alarmId = AlarmIdParser.getAlarmId(intent);
            /**
             * A missing "hour" or "minute" extra yields -1, which flows unchanged into the Alarm
             * constructor or setTime.
             */
            val hour = intent.getIntExtra("hour", -1);
            val minute = intent.getIntExtra("minute", -1);
            /**
             * The as? cast gives null when the extra is absent or is not a HashMap. A null value
             * leaves an existing alarm's weekdays untouched in updateExistingAlarm.
             */
            val weekdays = intent.getSerializableExtra("weekdays") as? HashMap<String, Boolean>;

            return TimePickerData(alarmId, hour, minute, weekdays);
        }
    }

    /**
     * A new listener is built for each scheduleAlarm call. It is bound to the App rather than the
     * activity, so its success path only needs the application to refresh the widget.
     */
    private fun createListener(app: App): ResultListener {
        return object : ResultListener {
            override fun onSuccess() {
                AlarmWidgetRefresher.refresh(app);
            }

            override fun onError(t: Throwable) {
                ErrorReporter.report(t);
            }
        };
    }

    /**
     * Schedules an alarm from intent data
     *
     * @param activity       Source activity for context and listeners
     * @param lifecycleScope Scope for coroutines
     * @param intent         Intent containing alarm data
     * @param label          Optional label for Alarm Buddy flavor
     */
    fun scheduleAlarm(
        activity: Activity,
        lifecycleScope: CoroutineScope,
        intent: Intent?,
        label: BuddyAlarmExtra? = null
    ) {
        // Check the exact alarm permission in the background
        lifecycleScope.launch(Dispatchers.IO) {
            // This block only decides whether to load an ad. Its result never affects the save
            // that follows outside the coroutine.
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager;
            val exactAlarmPermissionCheck = ExactAlarmPermission(alarmManager);

            if (!exactAlarmPermissionCheck.isGranted()) {
                // AdViewLoader.load is run on the main dispatcher, while the permission check
                // above stays on IO.
                withContext(Dispatchers.Main) {
                    if (FlavorUtils.isSunnyAlarmFlavor() || FlavorUtils.isMinimalFlavor()) {
                        AdViewLoader.load(activity);
                    }
                }
            }
        }

        val application = App.getApp(activity);

        // With a null intent nothing is saved or tracked; only the permission coroutine runs.
        if (intent != null) {
            val data = IntentReader.parse(intent);
            val alarmId = data.alarmId;
            val listener = createListener(application);

            // The code treats -1 as "create a new alarm". For example, id -1 tracks
            // SetAlarmNewEvent and saves through AlarmSaver(alarm = null), while id 12 tracks
            // SetAlarmEditEvent and first loads alarm 12.
            if (alarmId == -1) {
                application.analytics.track(SetAlarmNewEvent());
                val alarmSaver = AlarmSaver(alarm = null, mListener = listener);
                alarmSaver.save(activity, data, label);
            } else {
                application.analytics.track(SetAlarmEditEvent());
                application.alarmRepositoryWrapper.getAlarm(alarmId, object : AsyncAlarmRepository.AlarmCallback {
                    override fun onAlarmLoaded(alarm: Alarm) {
                        // The label is not forwarded on the edit path, so it defaults to null.
                        // createNewAlarm is the only place that reads it.
                        AlarmSaver(alarm = alarm, mListener = listener).save(activity, data);
                    }
                });
            }
        }
    }

    /**
     * Handles individual alarm save operations
     */
    class AlarmSaver(
        private val alarm: Alarm?,
        private val mListener: ResultListener
    ) {
        /**
         * Saves the alarm with the given data.
         *
         * @param context The context.
         * @param data    The parsed intent data.
         * @param label   The alarm label (for Alarm Buddy flavor).
         */
        fun save(context: Context, data: IntentReader.TimePickerData, label: BuddyAlarmExtra? = null) {
            val app = App.getApp(context);
            val database = app.database;

            // This try only covers exceptions thrown while starting the add or update. Failures
            // that the repository reports later arrive through the CompletionListener callbacks
            // instead.
            try {
                val repository: AsyncAlarmRepository = AppProvider.get(context).alarmRepositoryWrapper
                if (alarm == null) {
                    createNewAlarm(context, data.hour, data.minute, data.weekdays, repository, label)
                } else {
                    updateExistingAlarm(data.hour, data.minute, data.weekdays, repository, database)
                }
            } catch (e: Exception) {
                mListener.onError(e)
            }
        }

        /**
         * Creates and saves a new alarm.
         */
        private fun createNewAlarm(
            context: Context,
            hour: Int,
            minute: Int,
            weekdays: HashMap<String, Boolean>?,
            repository: AsyncAlarmRepository,
            label: BuddyAlarmExtra?
        ) {
            // Example: hour 7, minute 30 and weekdays null give Alarm(7, 30, null).
            val newAlarm = Alarm(hour, minute, weekdays)

            // Set label for Alarm Buddy flavor
            if (FlavorUtils.isAlarmBuddyFlavor()) {
                newAlarm.label = label?.label
            }

            // Both checks are always evaluated
            val flagEnabled = ExperimentFlags.forecastDefault().isEnabled();
            val appProvider = AppProvider.get(context);
            val featureEnabled = appProvider.featureHolder.isEnabled(Feature.WeatherFeature);
            // Both values are computed before the OR, so the feature holder is always queried. The
            // forecast is enabled if either value is true; for example, flag false and feature
            // true gives true.
            newAlarm.setForecastEnabled(flagEnabled || featureEnabled);

            repository.addAlarm(newAlarm, object : AsyncAlarmRepository.CompletionListener {
                override fun onSuccess() {
                    mListener.onSuccess()
                }

                override fun onError(e: Exception) {
                    mListener.onError(e)
                }
            })
        }

        /**
         * Updates an existing alarm with new time and weekdays.
         */
        private fun updateExistingAlarm(
            hour: Int,
            minute: Int,
            weekdays: HashMap<String, Boolean>?,
            repository: AsyncAlarmRepository,
            database: AppDatabase
        ) {
            // The alarm is fetched again by id instead of mutating the passed instance. save only
            // reaches this method when alarm is non-null, so the -1 fallback is not hit from that
            // path.
            repository.getAlarm(alarm?.id ?: -1, object : AsyncAlarmRepository.AlarmCallback {
                override fun onAlarmLoaded(alarm: Alarm) {
                    // The reset runs before the new time and weekdays are applied, so they are not
                    // cleared by it. Setting isActive to true then turns the alarm back on even if
                    // it had been disabled.
                    alarm.onReset()
                    alarm.setTime(hour, minute)
                    if (weekdays != null) {
                        alarm.setWeekdays(weekdays)
                    }
                    alarm.isActive = true

                    // Only after this update completes does the outcome reach mListener, and
                    // through it the widget refresh or the error report.
                    repository.updateAlarm(alarm, object : AsyncAlarmRepository.CompletionListener {
                        override fun onSuccess() {
                            mListener.onSuccess()
                        }

                        override fun onError(e: Exception) {
                            mListener.onError(e)
                        }
                    })
                }
            })
        }
    }
}
