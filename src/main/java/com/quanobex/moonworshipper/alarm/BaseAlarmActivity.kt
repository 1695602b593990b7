/*
 * Holds the state every ringing screen shares and routes its snooze and dismiss through one guard.
 * onCreate reads the alarm id and the test flag, loads the clock format and, for ids of 0 or more,
 * the alarm, then registers two receivers and binds to the service; onDestroy undoes these. While
 * the screen is visible, a chained tick drives the clock and the pulse. Dismiss gestures go
 * through handleDismissRequest, which shows the alarm's challenge first and calls dismissAlarm
 * once it is solved. actionTaken lets only the first snooze or dismiss through.
 */
package com.quanobex.moonworshipper.alarm

import alarm3.AlarmIdParser
import alarm3.AlarmIntents
import alarm3.AlarmSource
import alarm3.LockScreenHelper
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.alarm.async.AsyncAlarmRepository
import app.alarm.helpers.ScheduleRunnable
import app.achievements.model.Alarm
import app.achievements.model.TapSettings
import app.barcode.BarcodeScanner
import app.ui.challenge.AlarmChallengeView
import app.ui.challenge.TypingChallengeView
import app.location.LocationActivity
import app.settings.TimeFormatSetting
import callbacks.AlarmWindowCallbacks
import callbacks.LifecycleCallbacks
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity
import org.greenrobot.eventbus.EventBus
import org.joda.time.LocalTime
import preference.PreferenceManager

/**
 * The shared base of the ringing screens. It shows over the lock screen, loads the ringing alarm
 * (intent action or extra "id", extra "isTest"), binds to AlarmService so the service can ask it to
 * animate a snooze or dismiss that came from elsewhere, ticks the clock and pulse while visible, and
 * turns the screen's snooze and dismiss into the service's. Without a bound service the requests go
 * as the notification's broadcasts.
 *
 * The screens play their wake-up scene in dismissAlarm().
 */
abstract class BaseAlarmActivity<B : ViewBinding> : LocationActivity<B>(), AlarmWindowCallbacks, LifecycleCallbacks,
    AlarmService.AlarmAnimationDispatcher {

    /** The ringing alarm; null until loaded, and for the nap (-12345) and previews (-1), which are not stored. */
    var alarm: Alarm? = null
        /**
         * Stays null when the id is negative, since no load is started; handleDismissRequest then
         * dismisses at once, without a challenge.
         */
        private set

    /** Null while the screen is not connected to the ringing service. */
    var alarmService: AlarmService? = null
        private set

    var alarmId = -1
        private set

    var isTest = false
        private set

    /** The alarm's dismiss challenge (a TapSettings value) and how many taps or puzzles it takes. */
    var challengeType: String? = null
        private set

    var puzzleCount = 0
        private set

    /** The clock format the screen shows ("0" the device's, "1" 24-hour, "2" 12-hour). */
    var settingValue: String = TimeFormatSetting().defaultValue()
        /**
         * Starts at "0" so the clock can draw before the stored choice arrives.
         */
        private set

    /** Set once this screen has snoozed or dismissed, so a second press does nothing. */
    private var actionTaken = false

    /** Set once the alarm's math, typing or barcode challenge is solved; the dismiss then goes through. */
    private var challengeSolved = false

    /** The math or typing challenge laid over the screen while it is being solved. */
    private var challengeView: View? = null
    /**
     * Counts clock ticks across visits. It is not reset in onStop, so the pulse parity carries
     * over.
     */
    private var ticks = 0
    private var tickTask: Runnable? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another type leaves alarmService null, so snooze and dismiss fall back
            // to broadcasts.
            val service = (binder as? AlarmService.AlarmBinder)?.service ?: return
            alarmService = service
            // Makes this screen the one the service asks to play a snooze or dismiss; onDestroy
            // clears it only if it still points here.
            service.actionDispatcher = this@BaseAlarmActivity
            onServiceBound()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            alarmService = null
            // A disconnect after this screen has already snoozed or dismissed is not reported;
            // only an end this screen did not cause calls onAlarmStopped.
            if (!actionTaken) onAlarmStopped()
        }
    }

    /** The service's "alarm_triggered": an alarm rang while this screen shows. */
    private val ringingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onAlarmRinging()
        }
    }

    /** The notification's snooze and dismiss, which end the ringing without this screen. */
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A stop broadcast that arrives after this screen has acted is ignored for the same
            // reason.
            if (!actionTaken) onAlarmStopped()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LockScreenHelper.applyLockScreenFlags(this)

        alarmId = AlarmIdParser.getAlarmId(intent)
        isTest = intent.getBooleanExtra("isTest", false)

        // Read asynchronously; when the value arrives, the clock is redrawn at once instead of
        // waiting for the next tick.
        app.preferences.getAsync(TimeFormatSetting(), object : PreferenceManager.PreferenceCallback<TimeFormatSetting> {
            override fun onResult(preference: TimeFormatSetting) {
                settingValue = preference.value ?: preference.defaultValue()
                onClockTick()
            }
        })

        // The nap (-12345) and previews (-1) are never looked up, so onAlarmLoaded is not called
        // for them.
        if (alarmId >= 0) {
            app.alarmRepositoryWrapper.getAlarmForCallback(alarmId, object : AsyncAlarmRepository.SingleAlarmCallback {
                override fun onResult(alarm: Alarm?) {
                    this@BaseAlarmActivity.alarm = alarm
                    challengeType = alarm?.puzzleType
                    // A missing alarm leaves challengeType null and puzzleCount 0, and
                    // onAlarmLoaded still runs.
                    puzzleCount = alarm?.puzzleCount ?: 0
                    onAlarmLoaded()
                }
            })
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(ringingReceiver, IntentFilter("alarm_triggered"))
        // Unlike the ringing broadcast, the stop actions are received as system-wide broadcasts,
        // so this receiver is registered through the context rather than through
        // LocalBroadcastManager.
        ContextCompat.registerReceiver(this, stopReceiver,
            IntentFilter().apply { addAction("action.dismiss"); addAction("action.snooze") },
            ContextCompat.RECEIVER_EXPORTED)
        // Without BIND_AUTO_CREATE: the binding neither starts the service nor keeps it alive.
        bindService(Intent(this, AlarmService::class.java), connection, 0)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        ClockTickTask.scheduleTick(this)
    }

    override fun onStop() {
        // Cancels the pending tick first, so nothing ticks while the screen is hidden.
        tickTask?.let { handler.removeCallbacks(it) }
        tickTask = null
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Another screen may have become the dispatcher since this one bound; only a dispatcher
        // that still points here is cleared.
        alarmService?.let { if (it.actionDispatcher === this) it.actionDispatcher = null }
        unbindService(connection)
        unregisterReceiver(stopReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ringingReceiver)
        super.onDestroy()
    }

    /** The alarm has loaded (or was not found); challengeType and puzzleCount are set. */
    open fun onAlarmLoaded() {}

    /** Snoozes the alarm from this screen. */
    open fun snoozeAlarm() {
        if (actionTaken) return
        // Set before the request goes out, so a disconnect or stop broadcast caused by it is not
        // reported through onAlarmStopped, and a second press returns above.
        actionTaken = true
        // With no bound service, the request goes out as a broadcast; the test flag travels along
        // either way.
        alarmService?.snooze(AlarmSource.AlarmActivity, isTest)
            ?: sendBroadcast(AlarmIntents.INSTANCE.createSnoozeIntent(isTest))
    }

    /** Dismisses the alarm from this screen. */
    open fun dismissAlarm() {
        if (actionTaken) return
        actionTaken = true
        alarmService?.dismiss(AlarmSource.AlarmActivity, isTest)
            ?: sendBroadcast(AlarmIntents.INSTANCE.createDismissIntent(isTest))
    }

    /**
     * The dismiss gesture of a screen. An alarm with a math, typing or barcode challenge first
     * shows it (the tap challenge is counted by the screens themselves); once solved, or without
     * one, the ringing ends for good.
     */
    fun handleDismissRequest() {
        val alarm = alarm
        // Solved challenges and unloaded alarms skip straight to dismissing; onChallengeSolved's
        // repeated call also ends here.
        if (challengeSolved || alarm == null) return dismissAlarm()
        // Any type other than math, typing and barcode falls to else and dismisses directly.
        when (TapSettings.fromTone(challengeType)) {
            TapSettings.Math -> showChallenge(AlarmChallengeView(this).apply {
                bindAlarm(alarm) { onChallengeSolved() }
                setSnoozeListener { snoozeAlarm() }
            })
            TapSettings.Typing -> {
                // A typing alarm whose stored challenge is not a typing entity dismisses without a
                // challenge.
                val entity = alarm.getChallenge(app.challengeGson) as? TypingChallengeEntity ?: return dismissAlarm()
                showChallenge(TypingChallengeView(this, null, 0).apply {
                    bind(entity) { onChallengeSolved() }
                    setOnSnooze { snoozeAlarm() }
                })
            }
            TapSettings.Barcode -> handler.post(StaticDelegateRunnable(this))
            else -> dismissAlarm()
        }
    }

    /** Lays the challenge over the screen; a second dismiss gesture keeps the one already shown. */
    private fun showChallenge(view: View) {
        // A challenge already on screen stays and the new view is dropped, so repeated gestures
        // never stack overlays.
        if (challengeView != null) return
        challengeView = view
        addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun onChallengeSolved() {
        // Marked solved before the view is removed and the request repeated, so the repeated
        // handleDismissRequest reaches dismissAlarm.
        challengeSolved = true
        challengeView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        challengeView = null
        handleDismissRequest()
    }

    /** The service asks for a snooze that came from the notification, a flip or the auto-snooze. */
    override fun playSnoozeAnimation() = snoozeAlarm()

    /** The service asks for a dismiss that came from the notification or a flip. */
    override fun playWakeupAnimation() = dismissAlarm()

    /** Greets by the time of day. */
    fun setGreeting(view: TextView) {
        // Hours 0 to 11 greet the morning, 12 to 17 the afternoon and 18 to 23 the evening; 17:59
        // still gives afternoon.
        val hour = LocalTime.now().hourOfDay
        view.setText(
            when {
                hour < 12 -> R.string.greeting_morning
                hour < 18 -> R.string.greeting_afternoon
                else -> R.string.greeting_evening
            }
        )
    }

    /**
     * The barcode challenge: opens the scanner and dismisses when the code read is the one saved
     * for this alarm, or any code when none is saved. Another code or a failed scan keeps ringing.
     */
    object BarcodeScanHandler {
        @JvmStatic
        fun startScan(activity: BaseAlarmActivity<*>) {
            val saved = activity.app.wakeySimplePrefs.getBarcodePuzzleForAlarm(activity.alarmId)
            // A wrong code shows a hint, a failed scan shows an error, and cancelling does
            // nothing. In each case the alarm keeps ringing and the gesture can be repeated.
            BarcodeScanner().scan(activity,
                onSuccess = { barcode ->
                    if (saved == null || barcode.displayValue == saved) activity.onChallengeSolved()
                    else Toast.makeText(activity, R.string.dismiss_with_specific_barcode_challenge, Toast.LENGTH_SHORT).show()
                },
                onFailure = { Toast.makeText(activity, R.string.error_scanning_barcode, Toast.LENGTH_SHORT).show() },
                onCancel = {})
        }
    }

    /** Runs the screen's clock every second and its pulse every other second while it is visible. */
    object ClockTickTask {
        @JvmStatic
        fun scheduleTick(activity: BaseAlarmActivity<*>) {
            // Each tick draws the clock. The pulse fires when the count before incrementing is
            // even, so ticks 0, 2 and 4 pulse while 1 and 3 do not.
            activity.onClockTick()
            if (activity.ticks++ % 2 == 0) activity.onMoonTick()
            // Stored as tickTask so that onStop can remove it from the handler before it runs one
            // second later.
            activity.tickTask = ScheduleRunnable(activity).also { activity.handler.postDelayed(it, 1000) }
        }
    }
}
