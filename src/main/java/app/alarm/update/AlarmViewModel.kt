package app.alarm.update

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import alarmlist.AlarmListItem
import app.achievements.model.Alarm
import app.achievements.model.Pause
import app.alarm.listeners.AlarmListeners
import app.alarm.ui.AlarmItemMapper
import app.alarm.ui.AlarmLabel
import app.alarm.ui.AlarmUiModel
import app.alarm.ui.WakeupCheckIntervalOption
import reporting.ErrorReporter
import app.permissions.AlarmPermissionChecker
import repository.AlarmRepository
import app.scheduling.AlarmScheduler
import app.settings.DefaultRingtoneTypeSetting
import app.settings.DefaultRingtoneUriSetting
import app.settings.FirstDayOfWeek
import app.settings.FirstDayOfWeekSetting
import app.settings.TimeFormat
import app.settings.TimeFormatSetting
import preference.PreferenceManager
import app.prefs.store.ObbeliaAlarmTimestampEntry
import app.utils.AppProvider
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.common.collect.ImmutableList
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.database.room.repo.RoomAlarmRepository
import com.quanobex.moonworshipper.ui.main.viewmodel.AlarmsListStateAnalytics
import com.quanobex.moonworshipper.ui.main.viewmodel.FilterState
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * ViewModel for the alarm list: exposes the alarm list state and handles edits of single alarms.
 *
 * @property alarmRepository The repository used for alarm data access.
 */
class AlarmViewModel(
    val context: Context,
    val alarmRepository: RoomAlarmRepository
) : ViewModel() {

    /** The stored alarms, as the *Coroutine edits read and write them. */
    val repository: AlarmRepository get() = alarmRepository

    val settings by lazy {
        AppProvider.getApp(context).userPrefsRepository
    }

    private val alarmService by lazy {
        App.getApp(context).preferences
    }
    val preferences by lazy {
        App.getApp(context).preferences
    }

    /** True while the main screen reloads its settings; MainActivity mirrors it here. */
    val refreshing = MutableStateFlow(false)

    /** Vacation mode as MainActivity last loaded it; null until the first load. */
    val listMode = MutableStateFlow<Boolean?>(null)

    /** The night mode the screen was set up with; MainActivity recreates itself when it changes. */
    val handler = MutableStateFlow<Int?>(null)

    private val liveEvents = MutableLiveData<Any>()


    private val firstDayOfWeekSetting = FirstDayOfWeekSetting()

    /** The clock format the dialogs open their pickers with (is24HourFormat), as now set. */
    val alarmEventSink get() = TimeFormatSetting(settings.timeFormatOverrideValue)

    private val defaultRingtoneUriSetting = DefaultRingtoneUriSetting()


    private val defaultRingtoneTypeSetting = DefaultRingtoneTypeSetting()

    /**
     * Starts at 0 so that the combine in alarmItems can emit before any refresh.
     */
    private val currentTime = MutableStateFlow(0L)

    /**
     * Passed to scheduleAlarm as its timestamp; null means no scheduled section. It holds the
     * running power nap's time (ObbeliaAlarmTimestampEntry), which the power nap sheet sets.
     */
    val currentAlarm = MutableStateFlow<Long?>(null)


    private val alarmsFlow = alarmRepository.getAlarms()


    private val selectedDays =
        MutableStateFlow<List<Int>>(emptyList())

    private val enabledAlarms =
        MutableStateFlow<AlarmUiModel?>(null)


    private val enabledAlarmsReadOnly: StateFlow<AlarmUiModel?> = enabledAlarms


    private val snoozeAlarms =
        MutableStateFlow<AlarmUiModel?>(null)


    private val snoozeAlarmsReadOnly: StateFlow<AlarmUiModel?> = snoozeAlarms


    private val dismissedAlarms =
        MutableStateFlow<AlarmUiModel?>(null)


    private val dismissedAlarmsReadOnly: StateFlow<AlarmUiModel?> = dismissedAlarms

    private val selectedAlarm = MutableStateFlow<AlarmUiModel?>(null)


    private val selectedAlarmReadOnly: StateFlow<AlarmUiModel?> = selectedAlarm

    private val deleteDialog = MutableStateFlow<AlarmUiModel?>(null)

    private val alarmTimeFlow = MutableStateFlow<AlarmUiModel?>(null)


    private val alarmTimeFlowReadOnly: StateFlow<AlarmUiModel?> = alarmTimeFlow

    private val editingFlag = MutableStateFlow(false)


    private val editingFlagReadOnly: StateFlow<Boolean> = editingFlag


    private val refreshRequests =
        MutableSharedFlow<Any?>()


    private val alarmEventsReadOnly: SharedFlow<Any?> = refreshRequests


    // Display settings that the list items are built with.
    private val displayConfig =
        combine(settings.timeFormat, settings.firstDayOfWeek) { timeFormat, firstDayOfWeek ->
            MainActivityPreferences(timeFormat as TimeFormat, firstDayOfWeek as FirstDayOfWeek)
        }


    /**
     * Re-emits the current alarm list whenever currentAlarm changes; the currentAlarm value itself
     * is ignored.
     */
    private val combinedAlarms =
        combine(alarmsFlow, currentAlarm) { alarms, _ ->
            alarms
        }


    /**
     * List items of the alarm screen, rebuilt whenever the settings, alarms or time change.
     */
    private val alarmItems =
        combine(displayConfig, currentAlarm, alarmsFlow, currentTime) { config, timestamp, alarms, _ ->
            val builder = ImmutableList.builder<AlarmListItem>()
            // Each emission builds a fresh builder off the main thread; the scheduled entry from
            // scheduleAlarm must be added before the alarm items so that it heads the list.
            withContext(Dispatchers.Default) {
                syncContinuation(builder, timestamp, config, alarms)
            }
            // currentTime takes no part in the items and only forces a rebuild; refreshAlarms
            // emits it to refresh relative times without any data change.
            builder.build()
        }


    private val alarmListState =
        combine(alarmItems, refreshing) { items, isRefreshing ->
            items to isRefreshing
        }


    /**
     * What the screen shows: the vacation state, the empty state, or the list; null until the
     * alarms have loaded.
     */
    val filterState: Flow<FilterState?> =
        combine(alarmItems, listMode) { items, vacationMode ->
            when {
                vacationMode == true -> FilterState.Error
                items.none { it is AlarmListItem.Alarm || it is AlarmListItem.Obbelia } -> FilterState.Empty
                // The power nap button is offered while no power nap is scheduled.
                else -> FilterState.Premium(items.none { it is AlarmListItem.Section && it.highlighted })
            }
        }

    /** The counts of the loaded alarms that the screen reports to analytics. */
    val filteredAlarms: Flow<AlarmsListStateAnalytics?> =
        combine(alarmsFlow, currentAlarm) { alarms, lingeringUntil ->
            alarms.countsCollector(lingeringUntil)
        }

    companion object

    var selectedCount = 0
        internal set

    /** How many alarms are stored; the free alarm limit is checked against it. */
    val alarmCount: Int get() = selectedCount

    /**
     * ViewModel factory for creating instances of AlarmViewModel.
     *
     * @param app The global App instance.
     * @param repository The AlarmRepository instance.
     */
    class AlarmViewModelFactory(
        private val app: App,
        private val repository: AlarmRepository
    ) :
        ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            // isAssignableFrom also matches supertypes of AlarmViewModel. The repository must be a
            // RoomAlarmRepository, or the cast throws ClassCastException.
            modelClass.isAssignableFrom(AlarmViewModel::class.java) ->
                AlarmViewModel(app, repository as RoomAlarmRepository) as T

            else -> throw IllegalArgumentException(
                "ViewModel Not Found"
            )
        }

    }


    /**
     * Must be assigned before a requestAlarmDelete completion runs; otherwise the access throws.
     */
    lateinit var alarmListeners: AlarmListeners

    @JvmName("assignAlarmListeners")
    fun setAlarmListeners(listeners: AlarmListeners) {
        alarmListeners = listeners
    }

    init {

        viewModelScope.launch(Dispatchers.IO) {
            // The first day of the week, and the running power nap.
            preferences.refresh(firstDayOfWeekSetting)
            currentAlarm.value = preferences.refresh(ObbeliaAlarmTimestampEntry()).value
        }

        viewModelScope.launch {
            val app = AppProvider.getApp(context)
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(app)


            // The request runs only with coarse location permission; without it nothing is
            // requested.
            if (ContextCompat.checkSelfPermission(
                    app,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    fusedLocationClient.getCurrentLocation(
                        CurrentLocationRequest.Builder().apply {
                            // The request gives up after 30 000 ms (30 s).
                            setDurationMillis(30000)
                            setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                        }.build(),
                        null
                    ).await()
                } catch (e: Exception) {
                    // Failures are logged here instead of propagating out of the launched
                    // coroutine.
                    ErrorReporter.log(e)
                }
            }
        }


        viewModelScope.launch {
            // Keeps selectedCount equal to the size of the latest alarm list for as long as
            // viewModelScope lives.
            alarmsFlow.collect { alarms ->
                selectedCount = alarms.size
            }

        }
    }

    internal fun checkAlarmPermission() = AlarmPermissionChecker.hasMissingPermissions(context)


    /*
     * Reset the stored value to 0 and notify the alarm listeners when done.
     */
    fun requestAlarmDelete(alarm: TimeDisplay) {
        // Stores 0 and stops the listeners only once the write reports completion.
        alarmService.saveAsync(ObbeliaAlarmTimestampEntry(0L),
            object : PreferenceManager.CompletionListener {
                override fun onComplete() {
                    currentAlarm.value = 0L
                    alarmListeners.get().onStop()
                }
            })
    }


    /*
     * Clear the dismissed alarm if it is the given one.
     */

    fun clearCurrentAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            // Compared by equality, so a different model leaves the current one in place.
            if (dismissedAlarms.value == alarmModel) {
                dismissedAlarms.value = null
            }
        }
    }

    /*
     * Update the label of an alarm.
     */
    fun updateAlarmLabel(alarmModel: AlarmUiModel, currentLabel: String) {
        viewModelScope.launch {
            // The dismissed entry is cleared on the main dispatcher before the label is written in
            // the background.
            if (dismissedAlarms.value == alarmModel) {
                dismissedAlarms.value = null
            }
            withContext(Dispatchers.Default) {
                noteUpdater(alarmModel, currentLabel)
            }
        }
    }


    /*
     * Pause an alarm from the first to the last of the given days (the picker's UTC midnights).
     */
    fun setAlarmTime(alarmModel: AlarmUiModel, time: Long, date: Long) {

        // Each end's UTC calendar day, read in the default time zone: from the start of the first
        // day to 23:59:59.999 of the last, so the pause covers both whole days.
        var epoch =
            LocalDateTime(date, DateTimeZone.UTC).withTime(23, 59, 59, 999).toDateTime().millis
        var newTime = Pause(LocalDate(time, DateTimeZone.UTC).toDateTimeAtStartOfDay().millis, epoch)
        viewModelScope.launch(Dispatchers.Default) {
            alarmRepository.getAlarm(alarmModel.alarmId)?.let { alarm ->
                alarm.pauses = arrayListOf(newTime)
                alarmRepository.updateAlarm(alarm)
                // Rescheduling runs after save so that it reads the new dates.
                AlarmScheduler.rescheduleAll(context)
            }
        }
    }

    /*
     * Set the enabled alarm.
     */

    fun selectAlarm(alarm: AlarmUiModel) {
        viewModelScope.launch {
            enabledAlarms.value = alarm
        }
    }

    /*
     * Clear the enabled alarm if it is the given one.
     */

    fun clearSelectedAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            if (enabledAlarms.value == alarmModel) {
                enabledAlarms.value = null
            }
        }
    }

    /*
     * Set the UI representation for an alarm.
     */
    fun setAlarmUi(alarmUiModel: AlarmUiModel, hour: Int, minute: Int, active: Boolean) {
        viewModelScope.launch {
            // The enabled entry is cleared first when it matches, then the time and active state
            // are written.
            if (enabledAlarms.value == alarmUiModel) {
                enabledAlarms.value = null
            }
            withContext(Dispatchers.Default) {
                timeUpdater(alarmUiModel, hour, minute, active)
            }
        }
    }

    /*
     * Set the snooze alarm.
     */
    fun selectAlarmModel(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            snoozeAlarms.value = alarmModel
        }
    }

    /*
     * Update the UI representation of an alarm.
     */
    fun updateAlarmUi(alarmUiModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                ToggleAlarmFlagCoroutine(this@AlarmViewModel, alarmUiModel).runCoroutine()
            }
        }
    }

    /*
     * Open the power nap sheet.
     */
    fun requestAlarmAdd() = setEditingFlag()

    /*
     * Emit an event to the alarm events flow.
     */
    fun disableAllSnooze() {
        viewModelScope.launch {
            // refreshRequests has no replay or buffer. An emit with no collector is lost;
            // otherwise it suspends until every collector has taken it.
            refreshRequests.emit(null)
        }
    }

    /*
     * Activate an alarm in the background.
     */
    fun toggleAlarmAlert(alarm: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                activateAlarm(alarm)
            }
        }
    }

    /*
     * Mark the stored alarm active, then reschedule alarms or announce that registration is complete.
     */
    private suspend fun activateAlarm(alarmModel: AlarmUiModel) {
        withContext(Dispatchers.Default) {
            alarmRepository.getAlarm(
                alarmModel.alarmId
            )?.let { alarm ->
                alarm.setActive(true)
                alarmRepository.updateAlarm(alarm)
                when (alarm.isActive) {
                    true -> AlarmScheduler.rescheduleAll(context)
                    false -> LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("action.alarms_registration_complete"))
                }
            }
            // Runs even when no stored alarm matches the id.
            withContext(Dispatchers.Main) {
                refreshAlarms()
            }
        }
    }

    /*
     * Set the icon for an alarm.
     */
    fun setAlarmIcon(
        alarmModel: AlarmUiModel,
        icon: AlarmLabel
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                RenameAlarmCoroutine(this@AlarmViewModel, alarmModel, icon).runCoroutine()
            }
        }
    }

    /*
     * Switch one repeat day of an alarm (1 = Sunday ... 7 = Saturday).
     */
    fun setAlarmSnooze(alarmModel: AlarmUiModel, iMax: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                ToggleAlarmFieldCoroutine(this@AlarmViewModel, alarmModel, iMax).runCoroutine()
            }
        }
    }

    /*
     * Enable or disable an alarm.
     */
    fun setAlarmEnabled(alarmModel: AlarmUiModel, enabled: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                SetAlarmEnabledCoroutine(this@AlarmViewModel, alarmModel, enabled).runCoroutine()
            }
        }
    }

    /*
     * Toggle the selection state of a day.
     */
    fun toggleSelectedDay(day: Int) {
        // Works on a copy and assigns a new list so that the StateFlow sees a changed value. Days
        // are never duplicated, and the list keeps toggle order rather than sorted order.
        val list = selectedDays.value.toMutableList()
        if (list.contains(day)) {
            list.remove(day)
        } else {
            list.add(day)
        }
        selectedDays.value = list
    }

    /*
     * Clear the selected alarm if it is the given one.
     */
    fun toggleAlarmSelection(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            // Only clears; it never sets the selection, which is done by setCurrentAlarm.
            if (selectedAlarm.value == alarmModel) {
                selectedAlarm.value = null
            }
        }
    }

    /*
     * Set the selected alarm.
     */
    fun setCurrentAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            selectedAlarm.value = alarmModel
        }
    }

    /*
     * Clear the alarm whose dates are being picked if it is the given one.
     */
    fun clearDismissedAlarm(alarmModel: AlarmUiModel) = toggleAlarmSelection(alarmModel)

    /*
     * Clear the alarm whose deletion is being confirmed if it is the given one.
     */
    fun onDeleteDialogDismissed(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            if (deleteDialog.value == alarmModel) {
                deleteDialog.value = null
            }
        }
    }

    /*
     * Close the delete confirmation.
     */
    fun cancelDeleteAlarm() {
        viewModelScope.launch {
            deleteDialog.value = null
        }
    }

    /*
     * Set a dismissed alarm.
     */
    fun setDismissedAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            dismissedAlarms.value = alarmModel
        }
    }

    /*
     * Clear the date limits of an alarm.
     */
    fun clearAlarmRepeat(alarmModel: AlarmUiModel) {
        viewModelScope.launch(Dispatchers.Default) {
            alarmRepository.getAlarm(alarmModel.alarmId)?.let { alarm ->
                alarm.pauses = ArrayList<Pause>()
                alarmRepository.updateAlarm(alarm)
                AlarmScheduler.rescheduleAll(context)
            }
        }
    }

    /*
     * Dismiss an alarm.
     */
    fun dismissAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                loadContinuation(alarmModel)
            }
        }
    }

    /*
     * Delete an alarm.
     */
    fun deleteAlarm(alarm: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                deleteContinuation(alarm)
            }
        }
    }

    /*
     * Show the alarm dialog.
     */
    fun showAlarmDialog(
        activity: FragmentActivity,
        alarmModel: AlarmUiModel
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                LoadAlarmForTrackingCoroutine(this@AlarmViewModel, alarmModel, activity).runCoroutine()
            }
        }
    }

    /*
     * Ring an alarm now as a preview.
     */
    fun snoozeAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                LoadAlarmForScheduleCoroutine(this@AlarmViewModel, alarmModel).runCoroutine()
            }
        }
    }

    /*
     * Ask the screen to pick another ringtone for an alarm.
     */
    fun stopAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                LoadAlarmAndPostCoroutine(this@AlarmViewModel, alarmModel).runCoroutine()
            }
        }
    }

    /*
     * Clear the alarm whose wake-up check is being picked (the sheet closes).
     */
    fun clearSelectedDays() {
        viewModelScope.launch {
            alarmTimeFlow.value = null
        }
    }

    /*
     * Set the alarm whose wake-up check is being picked (the sheet opens).
     */
    fun selectAlarmTime(alarm: AlarmUiModel) {
        viewModelScope.launch {
            alarmTimeFlow.value = alarm
        }
    }

    /*
     * Clear snooze alarms.
     */
    fun clearSnoozeAlarm() {
        viewModelScope.launch {
            snoozeAlarms.value = null
        }
    }

    /*
     * Set editing flag.
     */
    fun setEditingFlag() {
        viewModelScope.launch {
            editingFlag.value = true
        }
    }

    /*
     * Clear editing flag.
     */
    fun clearEditingFlag() {
        viewModelScope.launch {
            editingFlag.value = false
        }
    }

    /*
     * Set an alarm option.
     */
    fun setAlarmOption(alarmModel: AlarmUiModel, option: WakeupCheckIntervalOption) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                SetAlarmOptionCoroutine(this@AlarmViewModel, alarmModel, option).runCoroutine()
            }
        }
    }

    /*
     * Toggle an alarm option.
     */
    fun toggleAlarmOption(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                ToggleAlarmOptionCoroutine(this@AlarmViewModel, alarmModel).runCoroutine()
            }
        }
    }

    /*
     * Refresh alarms by publishing the current time.
     */
    fun refreshAlarms() {
        viewModelScope.launch {
            // StateFlow drops equal values, so two calls in the same millisecond trigger only one
            // rebuild.
            currentTime.emit(System.currentTimeMillis())
        }
    }

    /*
     * Add the header and item for a timestamp that lies in the future.
     */
    internal fun scheduleAlarm(
        timestamp: Long?,
        config: MainActivityPreferences,
        builder: ImmutableList.Builder<AlarmListItem>
    ) {
        // A null, zero or past timestamp adds nothing, so the scheduled section only appears for a
        // moment still ahead of now.
        if (timestamp != null && timestamp > 0 && timestamp > System.currentTimeMillis()) {
            val title = context.getString(R.string.alarm_scheduled)
            builder.add(AlarmListItem.Section(-100, R.drawable.ic_section_power_nap, title, true))
            val entity = AlarmItemMapper.toTimeDisplay(context, timestamp, config.timeFormat)
            builder.add(AlarmListItem.Obbelia(entity, -12345))
        }
    }

    /*
     * Add the sorted alarms, enabled ones first, each group under its own header.
     */
    internal fun addAlarmItems(
        alarms: List<Alarm>,
        config: MainActivityPreferences,
        builder: ImmutableList.Builder<AlarmListItem>
    ) {
        // Filtering keeps this order, so each group stays sorted by time. For example, alarms at
        // 8:00 (enabled), 6:30 (enabled) and 7:00 (disabled) yield 6:30 and 8:00 under the first
        // header, then 7:00.
        preferences.refresh(defaultRingtoneUriSetting)
        preferences.refresh(defaultRingtoneTypeSetting)
        val uiModels = alarms.map { alarm ->
            val uiModel = AlarmItemMapper.toAlarmItem(
                context,
                alarm,
                config,
                defaultRingtoneUriSetting.value!!,
                defaultRingtoneTypeSetting.value!!
            )
            uiModel
        }.sortedWith(
            compareBy<AlarmUiModel>(
                { it.hour },
                { it.minute },
                { it.label.label },
                { it.isActive },
                { it.alarmId }
            )
        )
        val enabled = uiModels.filter { it.isActive }
        val disabled = uiModels.filter { !it.isActive }
        if (enabled.isNotEmpty()) {
            builder.add(AlarmListItem.Section(-300, R.drawable.ic_section_active, context.getString(R.string.alarms_active)))
        }
        builder.addAll(enabled.map { AlarmListItem.Alarm(it, it.alarmId) })
        // build() takes a snapshot, and the builder still accepts items afterwards. The snapshot
        // also holds the header added by scheduleAlarm, so with no enabled alarms but a future
        // timestamp, the disabled group still gets its header. With neither, disabled alarms are
        // listed without any header.
        val items = builder.build()
        // The second header is only needed when a header was already added above.
        if (disabled.isNotEmpty() && items.any { it is AlarmListItem.Section }) {
            builder.add(AlarmListItem.Section(-200, R.drawable.ic_section_inactive, context.getString(R.string.alarms_inactive)))
        }
        builder.addAll(disabled.map { AlarmListItem.Alarm(it, it.alarmId) })
    }

    /*
     * Get the flow of selected days.
     */
    fun getSelectedDays(): StateFlow<List<Int>> {
        return selectedDays
    }

    /** The day the date range picker opens at: today. */
    val alarmOption: Calendar get() = Calendar.getInstance()

    /** The list rows, as the list shows them. */
    val combinedFlow: Flow<List<AlarmListItem>> get() = alarmItems

    val selectedDaysFlow get() = selectedDays

    val showObbeliaSheet get() = editingFlagReadOnly

    val alarmDialogOption get() = enabledAlarmsReadOnly

    val iconSelectionAlarm get() = snoozeAlarmsReadOnly

    val labelDialogAlarm get() = dismissedAlarmsReadOnly

    val deleteDialogAlarm: StateFlow<AlarmUiModel?> get() = deleteDialog

    val wakeupCheckAlarm get() = alarmTimeFlowReadOnly

    val snoozedAlarm get() = selectedAlarmReadOnly

    fun getCombinedAlarms() = combinedAlarms

    fun getSnoozeAlarms() = snoozeAlarmsReadOnly

    fun getDismissedAlarms() = dismissedAlarmsReadOnly

    fun getLiveEvents() = liveEvents

    fun getFirstDayOfWeekSetting() = firstDayOfWeekSetting

    fun getEnabledAlarms() = enabledAlarmsReadOnly

    fun getAlarmTimeFlow() = alarmTimeFlowReadOnly

    fun getAlarmEvents() = alarmEventsReadOnly

    fun getAlarmItems() = alarmItems

    fun getAlarmListState() = alarmListState

    fun getEditingFlagFlow() = editingFlagReadOnly

    fun getSelectedAlarmFlow() = selectedAlarmReadOnly

}
