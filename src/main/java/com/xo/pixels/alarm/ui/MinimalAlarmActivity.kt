/*
 * Drives an alarm screen built on BaseAlarmActivity: it shows the time, reacts to button clicks
 * and long presses, and closes itself once the alarm is snoozed or dismissed. Button events go
 * through companion helpers that take the activity explicitly. In tap mode those helpers post a
 * MoonTappedEvent on EventBus, which onMoonTapped receives on the main thread to count taps and
 * request dismissal once the count reaches puzzleCount. Base-class hooks (onClockTick, onMoonTick,
 * window focus) drive the animations, and the inherited handler carries the delayed finishes and
 * the button reset. pendingAnimator and pendingResetButtons hold the in-flight pulse and reset so
 * that a later call can cancel them.
 */
package com.xo.pixels.alarm.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.BaseAlarmActivity
import callbacks.AlarmWindowCallbacks
import callbacks.LifecycleCallbacks
import app.achievements.model.TapSettings
import app.ads.AdViewLoader
import app.binding.FireworksAlarmBinding
import events.MoonTappedEvent
import logging.Log
import app.settings.SnoozeEnabledSetting
import app.ui.res.AlarmSoundFailedEvent
import app.utils.DateFormatter
import preference.PrefEvent
import preference.PreferenceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MinimalAlarmActivity : BaseAlarmActivity<FireworksAlarmBinding>(), AlarmWindowCallbacks, LifecycleCallbacks {

    // Rocks the clock label back and forth a few times, then settles it at 0°.
    private fun animateRotation(rotation: Float, speed: Long, step: Int) {
        // Each leg rotates to the given angle over speed ms, and its end listener starts the
        // opposite leg, which in turn recurses with step + 1. With startWobble's values (1.5°, 50
        // ms, step 0), steps 0 to 3 give four swings of +1.5° and −1.5°, about 400 ms in all,
        // before the 300 ms return to 0°.
        viewBinding.really.animate().rotation(rotation).apply {
            duration = speed
            interpolator = DecelerateInterpolator()
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewBinding.really.animate().rotation(-rotation).apply {
                        duration = speed
                        interpolator = DecelerateInterpolator()
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                if (step < 3) animateRotation(rotation, speed, step.inc())
                                else viewBinding.really.animate().rotation(0f).apply {
                                    duration = 300
                                    interpolator = DecelerateInterpolator()
                                    setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(anim: Animator) {
                                            super.onAnimationEnd(anim)
                                        }
                                    })
                                }.start()
                            }
                        })
                    }.start()
                }
            })
        }.start()
    }

    override fun createBinding(inflater: LayoutInflater) = FireworksAlarmBinding.inflate(inflater)

    /**
     * Called on every clock tick; starts at step 0 with a 1.5° swing and 50 ms per leg.
     */
    fun startWobble() = animateRotation(1.5f, 50L, 0)

    override fun onServiceBound() {}

    /**
     * Last pulse started by onMoonTick, kept so the next tick can cancel it before restarting.
     */
    private var pendingAnimator: ViewPropertyAnimator? = null
    /**
     * Reset runnable scheduled by handleTapClick on handler, kept so a new tap can remove the
     * earlier one and restart the 2 s wait.
     */
    private var pendingResetButtons: Runnable? = null
    override fun onMoonTick() {
        // The !! throws if the layout has no view with R.id.fader. Cancelling first and resetting
        // to alpha 0.8 and scale 0 restarts the pulse on each tick: after a 150 ms delay it grows
        // to full size while fading to 0 over 1500 ms.
        findViewById<View>(R.id.fader)!!.apply {
            pendingAnimator?.cancel()
            pendingAnimator = null
            alpha = 0.8f
            scaleX = 0f
            scaleY = 0f
            pendingAnimator = animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(150)
                    .alpha(0f)
                    .setDuration(1500)
                    .setInterpolator(DecelerateInterpolator())
            pendingAnimator?.start()
        }
    }

    /**
     * Both hooks close the screen at once, without the 500 ms wait used by snooze and dismiss.
     */
    override fun onAlarmRinging() = finish()
    override fun onAlarmStopped() = finish()

    override fun snoozeAlarm() {
        super.snoozeAlarm()
        // Finishing waits AD_DELAY (500 ms), and an ad is loaded only on snooze, never on dismiss.
        handler.postDelayed({ finishAlarmDelayed() }, AD_DELAY)
    }

    override fun dismissAlarm() {
        super.dismissAlarm()
        handler.postDelayed({ finishAlarmImmediately() }, AD_DELAY)
    }

    /**
     * Runs on the main thread; when alarmService is null the ?. call makes this do nothing beyond
     * the log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmSoundFailed(event: AlarmSoundFailedEvent) {
        Log.info("Retrying Alarm Sound")
        alarmService?.forceStop()
    }

    private fun finishAlarmImmediately() = finish()
    /**
     * finish() only requests teardown, so the loader is still handed this activity within the same
     * main-thread message.
     */
    private fun finishAlarmDelayed() {
        finish()
        AdViewLoader.load(this@MinimalAlarmActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.no.setOnClickListener { view -> Companion.handleTapClick(this, view) }
        viewBinding.not.setOnClickListener { view -> Companion.handleSnoozeClick(this, view) }

        // Short clicks only show hints or post tap events, while long presses snooze or dismiss;
        // the long-click helpers return true so the press is consumed.
        viewBinding.no.setOnLongClickListener { view -> Companion.handleDismissLongClick(this, view) }
        viewBinding.not.setOnLongClickListener { view -> Companion.handleSnoozeLongClick(this, view) }

        // you is nullable in the binding, so the greeting is set only when the layout includes
        // that view.
        viewBinding.you?.let { setGreeting(it) }

        // The snooze button's visibility follows the stored setting, and INVISIBLE rather than
        // GONE keeps its layout space. onResult casts the generic PrefEvent to
        // SnoozeEnabledSetting before applying it.
        app.preferences.getAsync(SnoozeEnabledSetting(),
                object : PreferenceManager.PreferenceCallback<PrefEvent> {
                    fun onPrefUpdated(pref: SnoozeEnabledSetting) {
                        viewBinding.not.visibility = if (pref.valueOrDefault()) View.VISIBLE else View.INVISIBLE
                    }
                    override fun onResult(pref: PrefEvent) {
                        onPrefUpdated((pref as SnoozeEnabledSetting))
                    }
        })
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it. A tap
     * posted by handleTapClick is therefore handled only after that click handler has returned and
     * scheduled its reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMoonTapped(event: MoonTappedEvent) {
        val tapCountView = viewBinding.tapView
        // registerTap is given the required total, and its returned count is compared below; with
        // puzzleCount 5, only the fifth counted tap reaches the dismiss branch.
        val currentTaps = tapCountView.registerTap(puzzleCount)

        // Fade out the button section while tapping
        if (challengeType == "tap_to_dismiss") {
            viewBinding.layoutSection?.animate()?.alpha(0f)?.setDuration(200)?.start()

            // All taps done: dismiss and fade out the moon and the counter
            if (currentTaps == puzzleCount) {
                handleDismissRequest()

                viewBinding.fireworks?.animate()
                        ?.alpha(0f)
                        ?.setDuration(100)
                        ?.setInterpolator(AccelerateInterpolator())
                        ?.start()

                viewBinding.tapView?.animate()
                        ?.alpha(0f)
                        ?.setDuration(50)
                        ?.setInterpolator(AccelerateInterpolator())
                        ?.start()
            }
        }
    }

    /**
     * On every focus gain the icon glides back to translationY 0 after 400 ms, over 1200 ms, and
     * the overshoot carries it briefly past 0 before it settles.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            viewBinding.iconView?.animate()?.apply {
                translationY(0F)
                startDelay = 400
                duration = 1200
                interpolator = OvershootInterpolator()
            }?.start()
        }
    }

    /**
     * Each tick reformats the current time with settingValue and then restarts the wobble, so the
     * label rocks once per tick.
     */
    override fun onClockTick() {
        viewBinding.really.text = DateFormatter.formatTime(System.currentTimeMillis(), settingValue)
        startWobble()
    }

    companion object {

        /**
         * Milliseconds that snoozeAlarm and dismissAlarm wait before finishing.
         */
        private val AD_DELAY = 500L

        /**
         * In tap mode, each click posts one MoonTappedEvent, hides really2 and not, and schedules
         * the buttons to reappear. In other modes it only shows a press-and-hold hint in really2
         * at 60% opacity.
         */
        private fun handleTapClick(activity: MinimalAlarmActivity, view: View) {
            if (TapSettings.fromTone(activity.alarm?.puzzleType) == TapSettings.Tap) {
                EventBus.getDefault().post(MoonTappedEvent())

                // Hide the hint text and the snooze button
                activity.viewBinding.really2.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                activity.viewBinding.not.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()

                // After 2 seconds, show the buttons again
                val resetButtons = {
                    activity.viewBinding.not.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                    activity.viewBinding.layoutSection.animate()
                            .alpha(1f)
                            .setDuration(400)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                }
                // Removing the earlier runnable means only the last tap's timer fires, so the
                // buttons return 2000 ms after the final tap rather than the first; taps at 0 and
                // 1500 ms bring them back at 3500 ms.
                activity.pendingResetButtons?.let { activity.handler.removeCallbacks(it) }
                val resetTask = Runnable { resetButtons() }
                activity.pendingResetButtons = resetTask
                activity.handler.postDelayed(resetTask, 2000)
            } else {
                activity.viewBinding.really2.text = "Press & Hold to Dismiss"
                activity.viewBinding.really2.animate()
                        .alpha(0.6f)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
            }
        }

        /**
         * A short click on not never snoozes; it only shows the hint, and snoozing needs the long
         * press handled by handleSnoozeLongClick.
         */
        private fun handleSnoozeClick(activity: MinimalAlarmActivity, view: View) {
            activity.viewBinding.really2.text = "Press & Hold to Snooze"
            activity.viewBinding.really2.animate()
                    .alpha(0.6f)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        }

        /**
         * In tap mode a long press counts as one more tap, just like a click, instead of
         * dismissing directly; otherwise it requests dismissal at once. Returning true consumes
         * the press so the click listener does not also fire.
         */
        private fun handleDismissLongClick(activity: MinimalAlarmActivity, view: View): Boolean {
            if (TapSettings.fromTone(activity.alarm?.puzzleType) == TapSettings.Tap) {
                EventBus.getDefault().post(MoonTappedEvent())
            } else {
                activity.handleDismissRequest()
            }
            return true
        }

        /**
         * Goes through the activity's snoozeAlarm override, so the 500 ms delayed finish and the
         * ad load follow.
         */
        private fun handleSnoozeLongClick(activity: MinimalAlarmActivity, view: View): Boolean {
            activity.snoozeAlarm()
            return true
        }
    }
}
