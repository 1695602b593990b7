/*
 * Shows one alarm as a list row that inflates its own layout, wires every control once in setUp,
 * and refreshes the shown values for whichever alarm is passed to bind. setUp must run before
 * bind, because bind reads the presenter and adapter listener, and the click handlers read the
 * alarm that bind stored. Edits from the active switch, the vibrate checkbox, the weekday toggles
 * and the delete button change the bound Alarm in place, save it through the alarm store, and in
 * most success paths re-register alarms. Whether a row is expanded is kept in the presenter's
 * expansion state, keyed by alarm id, which updateExpanded reads to either animate or snap the
 * layout.
 */
package com.quanobex.moonworshipper.ui.main.list

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cookiebits.minimal.alarm.R
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import reporting.ErrorReporter
import com.quanobex.moonworshipper.features.premium.PremiumFeature
import com.quanobex.moonworshipper.persistence.database.AlarmStore
import com.quanobex.moonworshipper.persistence.database.model.access.operations.alarm.DismissAlarmAction
import com.quanobex.moonworshipper.persistence.database.model.access.operations.alarm.ModelOperations
import com.quanobex.moonworshipper.persistence.database.model.data.AlarmModel
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase
import com.quanobex.moonworshipper.persistence.database.room.entity.Alarm
import com.quanobex.moonworshipper.persistence.prefs.settings.weekday.WeekdayLayoutObserver
import com.quanobex.moonworshipper.purchases.source.PurchaseSource
import com.quanobex.moonworshipper.ui.main.dialogs.time.AlarmDialogLauncher
import com.quanobex.moonworshipper.ui.main.events.RingtonePickEvent
import com.quanobex.moonworshipper.ui.main.list.AlarmListViewHolder.ActivityListener
import com.quanobex.moonworshipper.ui.main.list.AlarmListViewHolder.AdapterListener
import com.quanobex.moonworshipper.ui.main.list.helpers.AlarmItemBinder
import com.quanobex.moonworshipper.ui.main.list.helpers.AnimationDurations
import com.quanobex.moonworshipper.ui.main.list.listeners.AlarmListPresenter
import com.quanobex.moonworshipper.ui.main.views.WeekDayToggleView2
import com.quanobex.moonworshipper.ui.notification.AlarmNotificationHelper
import com.quanobex.moonworshipper.ui.ringtones.PurchaseRingtonesActivity
import com.quanobex.moonworshipper.ui.views.WakeyTextView
import com.quanobex.moonworshipper.utils.DebouncedClickListener
import com.quanobex.moonworshipper.utils.ThemeChecks
import com.quanobex.moonworshipper.utils.ThemeColors
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * The row keeps no per-alarm views of its own beyond the inflated layout, so a recycled instance
 * shows a new alarm once bind is called again with it.
 */
class AlarmListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays -1 until the first bind; the delete handler passes it to the adapter listener, so it
     * must match the adapter slot of the bound alarm.
     */
    private var position = -1
    /**
     * Copied from the binder in bind and sent with the ringtone-pick event, so the picker sees the
     * state as of the last bind.
     */
    private var ringtoneEnabled = false
    /**
     * True only while bind sets the switch and checkbox, so their change listeners return early
     * instead of writing the unchanged value back to the store.
     */
    private var isBinding = false
    /**
     * Set only in bind, so any click handler fired before the first bind throws an
     * uninitialized-property error.
     */
    private lateinit var alarm: Alarm
    private lateinit var listener: ActivityListener
    private lateinit var alarmListeners: AlarmListPresenter
    private lateinit var adapterListener: AdapterListener

    init {
        inflate(context, R.layout.view_alarm_item, this)
    }

    /**
     * Installs every listener once; the handlers read the fields at click time, so they keep
     * acting on whatever alarm was bound last.
     */
    fun setUp(listener: ActivityListener,
              alarmListeners: AlarmListPresenter,
              adapterLisener: AdapterListener) {

        this.alarmListeners = alarmListeners
        this.listener = listener
        this.adapterListener = adapterLisener

        val weekdays = findViewById<FrameLayout>(R.id.weekdays)
        // The weekday row layout is chosen by the day-format setting; each callback inflates one
        // of the two weekday layouts into the weekdays frame.
        alarmListeners.settings().dayFormat().addCallback(object : WeekdayLayoutObserver.Callback {
            override fun inflateSunFirst() {
                LayoutInflater.from(context).inflate(R.layout.recycler_item_alarm_weekdays_sun_sat, weekdays)
            }

            override fun inflateMonFirst() {
                LayoutInflater.from(context).inflate(R.layout.recycler_item_alarm_weekdays_mon_sun, weekdays)
            }

            // Only Sunday and Monday map directly; a locale starting on any other day, such as
            // Saturday, falls back to the Sunday-first layout.
            override fun inflateForLocale() {
                val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
                if (firstDayOfWeek == Calendar.SUNDAY) {
                    inflateSunFirst()
                } else if (firstDayOfWeek == Calendar.MONDAY) {
                    inflateMonFirst()
                } else {
                    inflateSunFirst()
                }
            }
        })

        // Expand/contract the layout
        setOnClickListener {
            // Flips the shared state first so updateExpanded reads the new value and animates
            // toward it.
            alarmListeners.expansionState().toggle(alarm.id)
            updateExpanded(alarm, UpdateSource.Click)
        }

        // Active switch
        findViewById<SwitchCompat>(R.id.switch_active).setOnCheckedChangeListener { _, isChecked ->
            try {
                // The guard sits inside the try, so a programmatic change during bind neither
                // saves nor re-registers.
                if (isBinding) return@setOnCheckedChangeListener
                alarm.enabled = isChecked
                App.component(context).alarmStore().update(alarm, object : AlarmStore.DatabaseCallback {
                    // Alarms are re-registered only after the store confirms the write, so
                    // registration sees the new enabled flag.
                    override fun onSuccess() = getRegisterAlarmsRunnable().run()
                    override fun onError(e: Exception) = errorRunnable(e).run()
                })
            } catch (e: Exception) {
                errorRunnable(e).run()
            }
        }

        // Dismiss
        findViewById<LinearLayout>(R.id.btn_dismiss).setOnClickListener(object : DebouncedClickListener(200L) {
            // The 200 ms debounce keeps a double tap from running the dismiss action twice.
            override fun onDebouncedClick(v: View) {
                // The cast requires the bound alarm to be an AlarmModel, because
                // DismissAlarmAction takes that type.
                val currentAlarm = alarm as AlarmModel
                DismissAlarmAction(currentAlarm, App.component(v.context).modelProvider(), object : ModelOperations.Callback {

                    override fun onSuccess(model: AlarmModel) {
                        // On success the alarm's notification is removed before alarms are
                        // registered again, so the row and notification agree with the dismissed
                        // state.
                        AlarmNotificationHelper.cancelNotification(v.context, alarm.id)
                        AlarmRegistrar.register(v.context, "AlarmViewHolder:DismissAlarm")
                    }

                    override fun onError(e: Exception) = ErrorReporter.log(e)
                }).execute()
            }
        })

        // Vibrate
        findViewById<LinearLayout>(R.id.btn_vibrate).setOnClickListener {
            // The row button only flips the checkbox; saving happens in the checkbox's own
            // listener below.
            findViewById<AppCompatCheckBox>(R.id.checkbox_vibrate).isChecked = !findViewById<AppCompatCheckBox>(R.id.checkbox_vibrate).isChecked
        }

        // Ringtone
        findViewById<LinearLayout>(R.id.btn_ringtone).setOnClickListener { EventBus.getDefault().c(RingtonePickEvent(alarm, ringtoneEnabled)) }

        // Label
        findViewById<LinearLayout>(R.id.btn_label).setOnClickListener {
            // Opening the label is delegated to the activity listener with the whole alarm.
            listener.onAlarmClicked(alarm)
        }

        // Checkbox - Vibrate
        findViewById<AppCompatCheckBox>(R.id.checkbox_vibrate).setOnCheckedChangeListener { _, isChecked ->
            if (isBinding) return@setOnCheckedChangeListener

            try {
                alarm.vibrate = isChecked
                App.component(context).database()
                App.component(context).alarmStore().update(alarm, object : AlarmStore.DatabaseCallback {
                    override fun onSuccess() { }
                    override fun onError(e: Exception) { }
                })
            } catch (e: Exception) {
                errorRunnable(e).run()
            }
        }

        // Delete
        findViewById<WakeyTextView>(R.id.btn_delete).setOnClickListener {

            val alarmId = alarm.id
            // The adapter is told first, using the position from the last bind, before the store
            // write starts.
            adapterListener.onItemMoved(position, alarmId)

            try {
                App.component(context).database()
                // The alarm is marked deleted and saved with update rather than removed.
                alarm.deleted = true
                App.component(context).alarmStore().update(alarm, object : AlarmStore.DatabaseCallback {

                    override fun onSuccess() {

                        // An enabled alarm needs re-registration to drop it; for a disabled one
                        // only the completion broadcast is sent, so listeners waiting on
                        // registration still get their signal.
                        if (alarm.enabled) {
                            getRegisterAlarmsRunnable().run()
                        } else {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action.alarms_registration_complete"))
                        }

                        // The presenter hears of the deletion only after the store reports
                        // success, so a failed write logs the error and skips this notice.
                        alarmListeners.listUpdates().onDeleted(alarmId)
                    }

                    override fun onError(e: Exception) {
                        errorRunnable(e).run()
                    }

                })
            } catch (e: Exception) {
                errorRunnable(e).run()
            }
        }

        // Set up the days-of-the-week buttons
        val checkedListener = OnClickListener { v ->
            val toggle = v as WeekDayToggleView2
            val db = App.component(v.getContext()).database()
            alarm.toggleDay(toggle)
            toggle.bindAlarm(alarm)
            saveAlarm(db)
        }

        // The safe calls skip any day toggle that the inflated weekday layout lacks.
        findWeekDayToggle(R.id.btn_sunday)?.setOnClickListener(checkedListener)
        findWeekDayToggle(R.id.btn_monday)?.setOnClickListener(checkedListener)
        findWeekDayToggle(R.id.btn_tuesday)?.setOnClickListener(checkedListener)
        findWeekDayToggle(R.id.btn_wednesday)?.setOnClickListener(checkedListener)
        findWeekDayToggle(R.id.btn_thursday)?.setOnClickListener(checkedListener)
        findWeekDayToggle(R.id.btn_friday)?.setOnClickListener(checkedListener)
        findWeekDayToggle(R.id.btn_saturday)?.setOnClickListener(checkedListener)

        val smallAlarmListItemThreshholdDp = 320
        // Example: a 320 dp smallest width hides the repeat label, while 360 dp shows it.
        val smallAlarmListItem = resources.configuration.smallestScreenWidthDp <= smallAlarmListItemThreshholdDp
        findViewById<WakeyTextView>(R.id.textView_repeat).visibility = if (smallAlarmListItem) GONE else VISIBLE
    }

    /**
     * Saves the bound alarm and re-registers only when it is enabled, since a disabled alarm's
     * schedule does not need updating; failures are logged.
     */
    fun saveAlarm(appDatabase: AppDatabase) {
        App.component(context).alarmStore().update(alarm, object : AlarmStore.DatabaseCallback {
            override fun onSuccess() {
                if (alarm.enabled) {
                    getRegisterAlarmsRunnable().run()
                }
            }

            override fun onError(e: Exception) {
                errorRunnable(e).run()
            }
        })

    }

    /**
     * Refreshes every shown value from the given alarm; ringtone supplies the ringtone name and
     * enabled flag shown on this row.
     */
    fun bind(alarm: Alarm, ringtone: AlarmItemBinder, position: Int) {
        this.alarm = alarm
        this.position = position

        with(context) {

            findViewById<WakeyTextView>(R.id.textView_time).text = alarm.formatTime(adapterListener.getLabel())
            // The time color is picked by enabled state, so a switched-off alarm uses the inactive
            // color.
            findViewById<WakeyTextView>(R.id.textView_time).setTextColor(ThemeColors.getColor(this, if (alarm.enabled) R.color.time_text_active else R.color.time_text_inactive))
            findViewById<WakeyTextView>(R.id.textView_days).text = alarm.repeatText(this, alarmListeners.settings().dayFormat())
            findViewById<WakeyTextView>(R.id.textView_days).requestLayout()

            val upcoming = c.a.a.a.a.a(this, org.a.a.b(alarm.time), DateUtils.FORMAT_ABBREV_RELATIVE).toString()
            findViewById<WakeyTextView>(R.id.text_upcoming).text = upcoming

            ringtoneEnabled = ringtone.isEnabled()
            findViewById<WakeyTextView>(R.id.text_ringtone).text = ringtone.name()

            // The flag brackets both checked-state writes, so neither listener treats them as user
            // edits.
            isBinding = true
            findViewById<SwitchCompat>(R.id.switch_active).isChecked = alarm.enabled
            findViewById<AppCompatCheckBox>(R.id.checkbox_vibrate).isChecked = alarm.vibrate
            isBinding = false

            findWeekDayToggle(R.id.btn_sunday)?.setDayChecked(alarm.sun)
            findWeekDayToggle(R.id.btn_monday)?.setDayChecked(alarm.mon)
            findWeekDayToggle(R.id.btn_tuesday)?.setDayChecked(alarm.tue)
            findWeekDayToggle(R.id.btn_wednesday)?.setDayChecked(alarm.wed)
            findWeekDayToggle(R.id.btn_thursday)?.setDayChecked(alarm.thu)
            findWeekDayToggle(R.id.btn_friday)?.setDayChecked(alarm.fri)
            findWeekDayToggle(R.id.btn_saturday)?.setDayChecked(alarm.sat)

            // Bind applies the stored expansion state at once, with no animation.
            updateExpanded(alarm, UpdateSource.Bind)

            val label = alarm.label
            // An empty label shows the no-label string instead of a blank field.
            findViewById<WakeyTextView>(R.id.textView_label_expanded).text = if (!label.isEmpty()) label else context.getString(R.string.alarmListView_noLabel)
            findViewById<WakeyTextView>(R.id.textView_label_expanded).setAllCaps(!ThemeChecks.isLegacyTheme)

            val alarmTime = alarm.time
            val now = System.currentTimeMillis()
            // Dismiss shows only for an enabled alarm due within the next 24 hours: due in 3 hours
            // it is visible; due in 30 hours, or already past, it is hidden.
            val notOld = alarmTime > now
            val notForgotten = alarmTime - now <= TimeUnit.HOURS.toMillis(24)
            if (alarm.enabled && notOld && notForgotten) {
                findViewById<LinearLayout>(R.id.btn_dismiss).visibility = VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.btn_dismiss).visibility = GONE
            }

            findViewById<WakeyTextView>(R.id.btn_test).visibility = GONE

            // Reset on every bind so the handler captures the current alarm and id.
            findViewById<WakeyTextView>(R.id.textView_time).setOnClickListener { view ->
                val alarmId = alarm.id
                // A collapsed row is expanded first and the dialog waits 200 ms for that
                // animation; an expanded row opens it at once with no delay.
                val shouldExpand = !alarmListeners.expansionState().isExpanded(alarmId)
                // Give the expand animation time to run before opening the dialog
                val delay = if (shouldExpand) {
                    alarmListeners.expansionState().toggle(alarmId)
                    updateExpanded(alarm, UpdateSource.Click)
                    200
                } else 0
                view.postDelayed({
                    val daySelection = HashMap<String, Boolean>()
                    // On the legacy theme the map stays empty, so the dialog gets no day
                    // selection.
                    if (!ThemeChecks.isLegacyTheme) {
                        daySelection["sun"] = alarm.sun
                        daySelection["mon"] = alarm.mon
                        daySelection["tue"] = alarm.tue
                        daySelection["wed"] = alarm.wed
                        daySelection["thu"] = alarm.thu
                        daySelection["fri"] = alarm.fri
                        daySelection["sat"] = alarm.sat
                    }
                    AlarmDialogLauncher.show(listener.activity, alarmListeners.settings().use24Hour(), alarmId, alarm.hour, alarm.minute, daySelection)
                }, delay.toLong())
            }


            // The difficulty label appears only when the puzzle feature is unlocked and the alarm
            // has at least one puzzle; otherwise the nothing string is shown.
            if (App.component(context).premium().isUnlocked(PremiumFeature.Puzzles)) {
                if (alarm.puzzleCount > 0) {
                    val difficulty = alarm.difficulty
                    findViewById<WakeyTextView>(R.id.textView_puzzle).text = context.getString(difficulty.labelRes())
                } else {
                    findViewById<WakeyTextView>(R.id.textView_puzzle).text = context.getString(R.string.nothing)
                }
            } else {
                findViewById<WakeyTextView>(R.id.textView_puzzle).text = context.getString(R.string.nothing)
            }

            // The unlock is checked again at click time, so a purchase made after bind takes
            // effect without rebinding.
            findViewById<LinearLayout>(R.id.btn_puzzle).setOnClickListener {
                if (App.component(context).premium().isUnlocked(PremiumFeature.Puzzles)) {
                    listener.onDifficultyChanged(alarm.id, alarm.difficulty, alarm.puzzleCount)
                } else {
                    val purchaseRingtonesActivity = PurchaseRingtonesActivity.newIntent(context, PurchaseSource.RingtonePurchaseType.Puzzle)
                    context.startActivity(purchaseRingtonesActivity)
                }
            }

            // The puzzle button is shown only on the legacy theme.
            if (!ThemeChecks.isLegacyTheme) {
                findViewById<LinearLayout>(R.id.btn_puzzle).visibility = GONE
            }

        }

    }

    private fun findWeekDayToggle(id: Int) = findViewById<WeekDayToggleView2>(id)

    /**
     * Reads the expansion state for the alarm and drives the expanded container, collapsed
     * container, background and icon to match. Click animates for the duration returned by
     * AnimationDurations, while Bind leaves the duration at 0 and sets visibility and alpha
     * directly.
     */
    private fun updateExpanded(alarm: Alarm, source: UpdateSource) {
        val id = alarm.id
        var duration: Long = 0
        val expanded = alarmListeners.expansionState().isExpanded(id)
        if (expanded) {
            if (source === UpdateSource.Click) {
                // The collapsed summary fades out over the same duration as the expansion so both
                // finish together.
                duration = AnimationDurations.expand(findViewById<LinearLayout>(R.id.container_expanded))
                findViewById<LinearLayout>(R.id.container_collapsed).animate().alpha(0f).setDuration(duration).start()
            } else {
                findViewById<LinearLayout>(R.id.container_expanded).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.container_collapsed).alpha = 0f
            }
            // Runs for both sources; with a duration of 0 on bind the background reaches full
            // opacity at once.
            findViewById<View>(R.id.translucent_bg).animate().alpha(1f).setDuration(duration).start()
        } else {
            if (source === UpdateSource.Click) {
                duration = AnimationDurations.collapse(findViewById<LinearLayout>(R.id.container_expanded))
                findViewById<LinearLayout>(R.id.container_collapsed).animate().alpha(1f).setDuration(duration).start()
            } else {
                findViewById<LinearLayout>(R.id.container_expanded).visibility = GONE
                findViewById<LinearLayout>(R.id.container_collapsed).alpha = 1f
            }
            findViewById<View>(R.id.translucent_bg).animate().alpha(0f).setDuration(duration).start()
        }

        // The expand icon shows its expanded drawable through the checked state
        val expandedStates = intArrayOf((if (expanded) 1 else -1) * android.R.attr.state_checked)
        // A collapsed row shows its expand icon at 0.66 alpha, and an expanded row at full alpha.
        val alpha = if (expanded) 1f else 0.66f
        findViewById<AppCompatImageView>(R.id.icon_expand).animate().alpha(alpha).setDuration(100L).start()
        // The drawable state is swapped only after the container animation ends, or at once when
        // the duration is 0.
        findViewById<AppCompatImageView>(R.id.icon_expand).postDelayed({ findViewById<AppCompatImageView>(R.id.icon_expand).setImageState(expandedStates, true) }, duration)

    }

    /**
     * Wraps the exception so the store callbacks and catch blocks can share one logging path.
     */
    private fun errorRunnable(e: Exception): Runnable {
        return ShowErrorRunnable(e)
    }

    /**
     * Builds a new Runnable on each call; it registers through the activity listener's activity,
     * so it needs setUp to have run.
     */
    private fun getRegisterAlarmsRunnable(): Runnable {
        return object : Runnable {
            override fun run() {
                AlarmRegistrar.register(listener.activity, "AlarmViewHolder:getRegisterAlarmsRunnable")
            }
        }
    }

    private class ShowErrorRunnable constructor(private val e: Exception) : Runnable {

        /**
         * Logs the exception only; nothing is shown to the user.
         */
        override fun run() {
            ErrorReporter.log(e)
        }
    }

    /**
     * Bind sets the expanded state instantly, and Click animates the change.
     */
    private enum class UpdateSource {
        Bind, Click
    }
}
