/*
 * Runs a minimal alarm screen where tapping the dismiss or snooze label only shows an instruction,
 * and pressing and holding either label performs that action and closes the screen. Clock updates
 * come in through updateTime, which writes the formatted time and then wiggles the alarm label. A
 * watched boolean preference decides whether the snooze label is visible. Touches restart a pulse
 * animation, and the one field pulseAnimator lets each new touch cancel the previous pulse. An
 * alarm-sound failure event makes the screen ask the alarm service to play the sound again.
 */
package com.quanobex.moonworshipper.alarm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import com.cookiebits.minimal.alarm.R
import com.quanobex.moonworshipper.AlarmSoundFailedEvent
import com.quanobex.moonworshipper.AppResources.ViewIds
import com.quanobex.moonworshipper.util.TimeFormatter
import com.quanobex.moonworshipper.persistence.preference.core.PersistenceCallbacks
import com.quanobex.moonworshipper.persistence.preference.entries.settings.BooleanPreference
import com.quanobex.moonworshipper.ui.views.WakeyTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MinimalAlarmActivity : BaseAlarmActivity() {

    /**
     * Holds the pulse that is running, so the next touch can cancel it first; it is null once
     * cancelled and before the first touch.
     */
    private var pulseAnimator: ViewPropertyAnimator? = null

    override fun getLayoutId(): Int = R.layout.activity_alarm_minimal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A single tap does nothing to the alarm; it swaps the instruction text and fades it to
        // 0.6 alpha over 200 ms, telling the user to use a long press.
        findViewById<WakeyTextView>(ViewIds.textView_dismiss).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                findViewById<WakeyTextView>(ViewIds.textView_instructions).text = "Press & Hold to Dismiss"
                findViewById<WakeyTextView>(ViewIds.textView_instructions).animate().alpha(0.6f).setDuration(200).setInterpolator(DecelerateInterpolator()).start()
            }
        })

        findViewById<WakeyTextView>(ViewIds.textView_snooze).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<WakeyTextView>(ViewIds.textView_instructions).text = "Press & Hold to Snooze"
                findViewById<WakeyTextView>(ViewIds.textView_instructions).animate().alpha(0.6f).setDuration(200).setInterpolator(DecelerateInterpolator()).start()
            }
        })

        // Returning true consumes the long press, so the view does not also deliver the tap
        // handler when the finger lifts.
        findViewById<WakeyTextView>(ViewIds.textView_dismiss).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                this@MinimalAlarmActivity.dismiss()
                this@MinimalAlarmActivity.finish()
                return true
            }
        })

        findViewById<WakeyTextView>(ViewIds.textView_snooze).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                this@MinimalAlarmActivity.snooze()
                this@MinimalAlarmActivity.finish()
                return true
            }
        })

        // The snooze label follows the preference value; INVISIBLE rather than GONE keeps its
        // layout space, so the other views do not shift when it hides.
        appComponent.persistenceService().watch(BooleanPreference(), object : PersistenceCallbacks.PreferenceListener<BooleanPreference> {
            override fun onPreferenceUpdated(updatedPref: BooleanPreference) {
                findViewById<WakeyTextView>(ViewIds.textView_snooze).visibility = if (updatedPref.value) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    /**
     * ThreadMode.MAIN makes the bus deliver this on the main thread, whatever thread posted the
     * failure event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmSoundFailed(event: AlarmSoundFailedEvent) {
        f.a.a_2.b("Retrying Alarm Sound")
        // The safe call means no retry happens when getAlarmService() returns null.
        getAlarmService()?.playAlarmSound()
    }

    /**
     * Both onDismissed and onSnoozed just close the screen, while onAlarmStopped leaves it open.
     */
    override fun onDismissed() {
        finish()
    }

    override fun onSnoozed() {
        finish()
    }

    override fun onAlarmStopped() {
    }

    /**
     * Each time update also restarts the label wiggle, so the label shakes once per call.
     */
    override fun updateTime() {
        findViewById<WakeyTextView>(ViewIds.textView_time).text = TimeFormatter.format(System.currentTimeMillis(), getTimeFormat())
        startLabelAnimation()
    }

    override fun showTouchFeedback() {
        val touchFeedbackView = findViewById<View>(R.id.touch_feedback)
        // Cancelling first stops an older pulse from fighting the new one over the same view
        // properties.
        pulseAnimator?.let {
            it.cancel()
            pulseAnimator = null
        }

        // Resetting to 0.8 alpha and zero scale makes every touch start the pulse from a dot, not
        // from wherever the last pulse stopped.
        touchFeedbackView.alpha = .8f
        touchFeedbackView.scaleX = 0f
        touchFeedbackView.scaleY = 0f

        // After a 150 ms delay the view grows to full scale while fading to 0 over 1500 ms, so it
        // reads as an expanding ring that vanishes.
        pulseAnimator = touchFeedbackView.animate().apply {
            scaleX(1f)
            scaleY(1f)
            setStartDelay(150)
            alpha(0f)
            setDuration(1500)
            setInterpolator(DecelerateInterpolator())
        }

        pulseAnimator?.start()
    }

    fun startLabelAnimation() {
        // A swing of 1.5 degrees at 50 ms per half-swing, starting from iteration 0.
        animateLabel(1.5f, 50, 0)
    }

    // Wiggles the label between rot and -rot four times, then settles it back at 0.
    private fun animateLabel(rot: Float, animLength: Long, iteration: Int) {
        // Each step chains the next one from onAnimationEnd; setListener on the view's shared
        // animator replaces the previous listener, so only the current step's listener fires.
        findViewById<WakeyTextView>(ViewIds.textView_label).animate()
                .rotation(rot)
                .setDuration(animLength)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        findViewById<WakeyTextView>(ViewIds.textView_label).animate()
                                .rotation(-rot)
                                .setDuration(animLength)
                                .setInterpolator(DecelerateInterpolator())
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator?) {
                                        super.onAnimationEnd(animation)

                                        // Iterations 0, 1 and 2 recurse, and iteration 3 settles.
                                        // That gives four +rot/-rot cycles of 100 ms each, plus
                                        // 100 ms back to 0, about 500 ms in all.
                                        if (iteration < 3) {
                                            animateLabel(rot, animLength, iteration + 1)
                                        } else {
                                            // ResetRotationListener replaces the chaining
                                            // listener, so the end of this settle step does not
                                            // start another swing.
                                            findViewById<WakeyTextView>(ViewIds.textView_label).animate()
                                                    .rotation(0f)
                                                    .setDuration(100)
                                                    .setInterpolator(DecelerateInterpolator())
                                                    .setListener(ResetRotationListener())
                                                    .start()
                                        }
                                    }
                                })
                                .start()
                    }
                }).start()
    }
}
