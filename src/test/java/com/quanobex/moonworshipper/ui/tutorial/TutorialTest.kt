/*
 * Drives the alarm tutorial under Robolectric from the main screen's toolbar menu to its end,
 * pumping the main looper between steps so posted work and short animations finish before each
 * check. The test first checks that no tutorial started on its own, then opens it from the menu
 * and builds it from the intent the menu started. It goes through the welcome page, the snooze
 * practice moon and the dismiss practice moon with drag, a synthetic finger gesture. Last, it
 * checks that the finish button closes the tutorial without starting another screen and that the
 * done flag is stored.
 */
package com.quanobex.moonworshipper.ui.tutorial

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.prefs.store.TutorialDoneEntry
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.StartApp.Companion.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /**
     * The application Robolectric built for this test; launchMain, the string lookups and the
     * preferences read all go through it.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Drags [moon] by [dy] pixels and lets go, as a finger does. */
    private fun drag(moon: View, dy: Float) {
        // One timestamp serves as both down time and event time for all four events. With x fixed
        // at 10 and y starting at 300, dy = 800 gives y values of 300, 700, 1100 and 1100.
        val t = SystemClock.uptimeMillis()
        // The half-way move means the moon sees motion before it reaches the end point, and the
        // finger lifts where the last move stopped.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy).forEach { (action, y) ->
            moon.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 300f + y, 0))
            // Idling after every event runs whatever the moon posts in response before the next
            // event arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theMenuRunsTheTutorialThroughBothPracticeMoonsAndMarksItDone() {
        val main = launchMain(app)
        // This build's flavor is minimal: the first start opens no tutorial (TutorialGate serves the wakey flavor).
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // The sequence above reads nextStartedActivity until it gives null, so it catches a
        // tutorial start anywhere in the queue. Reading it also empties the queue, so the
        // nextStartedActivity read after the menu action gives only the start that the menu made.
        assertTrue(started.none { it.component?.className == AlarmTutorialActivity::class.java.name })

        // Runs the work the main screen posted while starting, before the toolbar menu is touched.
        shadowOf(Looper.getMainLooper()).idle()
        // performIdentifierAction gives true only if the menu handled that item.
        assertTrue(main.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_tutorial, 0))
        // setup() takes the tutorial through create, start and resume and makes it visible, so its
        // views can be read right away.
        val tutorial = Robolectric.buildActivity(AlarmTutorialActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val root: View = tutorial.window.decorView
        assertTrue(visibleTexts(root).contains("Welcome to ${app.getString(R.string.app_name)}"))
        // On the welcome page this button moves on to the first practice moon.
        root.requireViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the practice moon grows in first
        assertTrue(visibleTexts(root).contains(app.getString(R.string.tutorial_snooze)))

        drag(root.requireViewById<View>(R.id.moon_view), -800f) // the snooze moon does not go up
        // The snooze text is still shown, so the upward drag did not advance the tutorial.
        assertTrue(visibleTexts(root).contains(app.getString(R.string.tutorial_snooze)))
        // A downward drag of the same distance does advance it, to the dismiss page, once the
        // second of idling has passed.
        drag(root.requireViewById<View>(R.id.moon_view), 800f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(visibleTexts(root).contains(app.getString(R.string.tutorial_dismiss)))
        drag(root.requireViewById<View>(R.id.moon_view_2), 800f) // the dismiss moon does not snooze, and stays draggable
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(visibleTexts(root).contains(app.getString(R.string.tutorial_dismiss)))
        drag(root.requireViewById<View>(R.id.moon_view_2), -800f)
        // The exact list means that only the done text and the finish button remain visible, and
        // every earlier text has gone.
        assertEquals(listOf(app.getString(R.string.tutorial_done), app.getString(R.string.tutorial_finish)), visibleTexts(root))

        // The same button id now serves as the finish button.
        root.requireViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tutorial.isFinishing)
        // Opened from the menu, it leaves to the main screen behind it instead of starting another.
        assertNull(shadowOf(tutorial).nextStartedActivity)
        // The flag is read back with refresh, and waitUntil keeps checking until it holds.
        waitUntil("the stored done flag") { app.preferences.refresh(TutorialDoneEntry()).isDone }
        // The main screen is still alive, so the tutorial returns to it.
        assertFalse(main.isFinishing)
    }
}
