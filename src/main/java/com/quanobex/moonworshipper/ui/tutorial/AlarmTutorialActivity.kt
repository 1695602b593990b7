/*
 * Runs a four-step tutorial as a small state machine held in step. showStep switches which views
 * show and what the text and button say. The button moves on from Welcome; the two practice moons
 * move Snooze and Dismiss on when released the right way, and on those steps the button ends the
 * tutorial. finishTutorial logs how it ended and saves the done flag. Started with the
 * first-launch extra, it also opens the launcher activity before finishing.
 */
package com.quanobex.moonworshipper.ui.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import analytics.events.FirstTutorialSkippedEvent
import analytics.events.TutorialBeginEvent
import analytics.events.TutorialCompleteEvent
import app.binding.TutorialBinding
import app.prefs.entries.TutorialCompleteEntry
import app.prefs.store.TutorialDoneEntry
import app.screens.TutorialScreen
import base.BaseBindingActivity
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.views.moon.MoonViewBase
import com.quanobex.moonworshipper.ui.views.moon.TutorialMoonView
import images.MoonImage

/**
 * The tutorial: a welcome, then the two moon gestures of the alarm screen tried on practice moons
 * (drag the moon down to snooze, up to stop the alarm), then done. Done or skipped, the tutorial is
 * marked done (TutorialDoneEntry), so the first start shows it once. Started on the first launch,
 * in place of the main screen, it opens the main screen when it ends.
 */
class AlarmTutorialActivity : BaseBindingActivity<TutorialBinding>() {

    companion object {
        /**
         * Key of the boolean extra; a missing extra reads as false, meaning not the first launch.
         */
        private const val EXTRA_FIRST_LAUNCH = "first_launch"

        /**
         * JvmField lets Java callers read LAUNCHER as a plain static field.
         */
        @JvmField
        val LAUNCHER = Launcher()
    }

    /** Starts the tutorial; firstLaunch is true when it runs in place of the main screen. */
    class Launcher {
        fun launch(activity: Activity, firstLaunch: Boolean) {
            activity.startActivity(Intent(activity, AlarmTutorialActivity::class.java).putExtra(EXTRA_FIRST_LAUNCH, firstLaunch))
        }
    }

    private enum class Step { Welcome, Snooze, Dismiss, Done }

    private var step = Step.Welcome
    private var firstLaunch = false
    /**
     * Taken from elapsedRealtime in onCreate; finishTutorial subtracts it to report how long the
     * tutorial ran, unaffected by wall clock changes.
     */
    private var startedAt = 0L

    override fun inflateBinding(inflater: LayoutInflater): TutorialBinding = TutorialBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstLaunch = intent.getBooleanExtra(EXTRA_FIRST_LAUNCH, false)
        startedAt = SystemClock.elapsedRealtime()
        app.analytics.log(TutorialScreen(), TutorialBeginEvent(firstLaunch))

        val views = binding!!
        app.imageLoader.load(MoonImage.MoonFaceDefault, views.gif)
        views.moonView.mode = TutorialMoonView.SwipeMode.Snooze
        views.moonView2.mode = TutorialMoonView.SwipeMode.Dismiss
        // Each practice moon allows only its own gesture: the first only snoozes, the second only
        // dismisses, so a drag the wrong way just springs back.
        views.moonView.setDismissDisabled(true)
        views.moonView2.setSnoozeDisabled(true)
        views.moonView.setReleaseListener(object : MoonViewBase.ReleaseListener {
            override fun onReleasedToSnooze() {
                // The step check ignores releases once the tutorial has moved past this step.
                if (step == Step.Snooze) showStep(Step.Dismiss)
            }

            override fun onReleasedToDismiss() {}
        })
        views.moonView2.setReleaseListener(object : MoonViewBase.ReleaseListener {
            override fun onReleasedToSnooze() {}

            override fun onReleasedToDismiss() {
                if (step == Step.Dismiss) showStep(Step.Done)
            }
        })
        // Skipping on Snooze or Dismiss ends the tutorial as not completed; only the Done step
        // counts as completed.
        views.button.setOnClickListener {
            when (step) {
                Step.Welcome -> showStep(Step.Snooze)
                Step.Done -> finishTutorial(completed = true)
                else -> finishTutorial(completed = false)
            }
        }
        showStep(Step.Welcome)
    }

    override fun onStart() {
        super.onStart()
        // The stars run only while the activity is started and are paused again in onStop.
        binding?.stars?.start()
    }

    override fun onStop() {
        binding?.stars?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        // Stops each moon's animations and posted callbacks and drops its listeners, so no release
        // callback reaches a finished activity.
        binding?.moonView?.destroy()
        binding?.moonView2?.destroy()
        super.onDestroy()
    }

    /** Shows one step: its text, its practice moon (if any) and what the button does. */
    private fun showStep(next: Step) {
        // step is set before the binding check, so the state moves on even when no views can be
        // updated.
        step = next
        val views = binding ?: return
        views.welcome.visibility = if (next == Step.Welcome) View.VISIBLE else View.GONE
        // The moon GIF shows on Welcome and Done; on the two gesture steps the practice moons take
        // its place.
        views.gif.visibility = if (next == Step.Welcome || next == Step.Done) View.VISIBLE else View.GONE
        views.moonView.visibility = if (next == Step.Snooze) View.VISIBLE else View.GONE
        views.moonView2.visibility = if (next == Step.Dismiss) View.VISIBLE else View.GONE
        when (next) {
            Step.Welcome -> {
                views.welcome.text = getString(R.string.tutorial_welcome, getString(R.string.app_name))
                views.text.setText(R.string.tutorial_intro)
                views.button.setText(R.string.tutorial_start)
            }
            Step.Snooze -> {
                views.text.setText(R.string.tutorial_snooze)
                views.button.setText(R.string.tutorial_skip)
                // show(true) plays the entrance, and the moon accepts drags only after it has
                // grown in.
                views.moonView.show(true)
            }
            Step.Dismiss -> {
                views.text.setText(R.string.tutorial_dismiss)
                views.button.setText(R.string.tutorial_skip)
                views.moonView2.show(true)
            }
            Step.Done -> {
                views.text.setText(R.string.tutorial_done)
                views.button.setText(R.string.tutorial_finish)
            }
        }
    }

    /** Marks the tutorial done, reports how it ended, and on the first launch opens the main screen. */
    private fun finishTutorial(completed: Boolean) {
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        // A completed tutorial is always logged; a skip is logged only on the first launch, and
        // any other skip logs nothing.
        if (completed) {
            app.analytics.log(TutorialCompleteEvent(firstLaunch, elapsed), TutorialCompleteEntry())
        } else if (firstLaunch) {
            app.analytics.log(FirstTutorialSkippedEvent(elapsed))
        }
        // Saved for both endings, so a skipped tutorial also counts as done.
        app.preferences.saveAsync(TutorialDoneEntry(true), null)
        if (firstLaunch) {
            // Opens the package's launch activity; if there is none, nothing opens and the
            // tutorial still finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }
}
