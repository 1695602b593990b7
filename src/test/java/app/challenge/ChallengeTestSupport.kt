/*
 * Collects the steps the challenge tests share in one object whose state lasts between calls.
 * opened gathers a closer for every screen launched, and ringingId keeps the alarm that ring last
 * started so dismissed can read it. Database calls go through onDisk. The Compose steps extend
 * ComposeTestRule and wait for idle after acting. ring builds the ringing screen from the
 * service's full-screen notification intent. tearDown must run after each test to close those
 * screens and clear the shared purchase and camera state.
 */
package app.challenge

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import app.utils.ExecutorProvider
import com.android.billingclient.api.StandInPlayStore
import com.google.mlkit.vision.codescanner.StandInBarcodeCamera
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.xo.pixels.alarm.ui.MinimalAlarmActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Shared steps of the challenge tests: the running app, an alarm on the main screen, the alarm ringing. */
object Challenges {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** The user has bought the app (challenges are a premium feature) and has one alarm at 7:30. */
    fun boughtAppWithAlarm(): Int {
        // The product is registered before it is bought, so the purchase can complete and unlock
        // challenges.
        StandInPlayStore.addProduct("minimal_alarm_lifetime", "inapp", "$1.99", "USD")
        StandInPlayStore.purchase("minimal_alarm_lifetime")
        // The new alarm's id is taken from the last of all stored alarms.
        return onDisk { app.alarmRepository.addAlarm(Alarm(7, 30, null)); app.alarmRepository.getAllAlarms().last().id }
    }

    /**
     * The !! throws if no alarm has that id.
     */
    fun storedAlarm(id: Int): Alarm = onDisk { app.alarmRepository.getAlarm(id)!! }

    /** Runs a database call on the app's disk thread (Room refuses the main thread). */
    fun <T> onDisk(block: () -> T): T = ExecutorProvider.get().submit(block).get(5, TimeUnit.SECONDS)

    /** Lets the app's threads and the ringing chain run (the ringing tests' steps). */
    fun settle() = Ringing.settle()

    /** From the launcher's main screen: opens the alarm's row and its "Challenge" setting. */
    fun ComposeTestRule.openChallenge() {
        // The scenario's close is recorded so tearDown closes this screen.
        opened += ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))::close
        // The list loads on Room's threads.
        waitUntil(10_000) { onAllNodesWithContentDescription("Bell").fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithContentDescription expects exactly one match, so this works only while one
        // alarm is listed.
        onNodeWithContentDescription("Bell").performClick()
        waitForIdle()
        // The setting's text sits inside a merged row, so the unmerged tree is searched. The row
        // is scrolled into view before the click.
        onNodeWithText(app.getString(R.string.alarm_setting_challenge), useUnmergedTree = true).performScrollTo().performClick()
        waitForIdle()
    }

    /** Opens the alarm's "Challenge" setting and picks [kind]. */
    fun ComposeTestRule.pickChallenge(kind: String) {
        openChallenge()
        tap(kind)
    }

    /** A button or row as accessibility presses it (the sheets reach below the small test screen); the newest window's when several show [text]. */
    fun ComposeTestRule.tap(text: String) {
        // A semantics click reaches nodes outside the small test screen, where a touch gesture
        // would miss. onLast picks the newest window's node when several match.
        onAllNodesWithText(text).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForIdle()
    }

    /** Sets the [index]th slider on screen to [value]. */
    fun ComposeTestRule.slide(index: Int, value: Float) {
        // Sliders are found by their SetProgress action in tree order, counted from 0. The value
        // is in the slider's own units, for example 16f for 16 problems.
        onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[index]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
        waitForIdle()
    }

    /** Waits until the alarm's stored challenge satisfies [done] (the sheets save on a background thread). */
    fun ComposeTestRule.waitForSaved(id: Int, done: (Alarm) -> Boolean): Alarm {
        // waitUntil throws after 5 seconds if [done] never holds. The alarm is then read once more
        // to return it.
        waitUntil(5000) { done(storedAlarm(id)) }
        return storedAlarm(id)
    }

    /**
     * Set by ring and read by dismissed; -1 until the first ring.
     */
    private var ringingId = -1

    /**
     * Actions that close each screen a test opened, run by tearDown.
     */
    private val opened = mutableListOf<() -> Unit>()

    /** Closes the screens a test opened (AppCompat would otherwise recreate them in later tests), and empties the store and the camera. */
    fun tearDown() {
        // Screens close newest first, the reverse of the order they opened.
        opened.reversed().forEach { it() }
        opened.clear()
        StandInPlayStore.reset()
        StandInBarcodeCamera.setCodeInView(null)
    }

    /** The alarm comes due: its broadcast starts the ringing service, whose full-screen intent opens the ringing screen. */
    fun ring(id: Int): MinimalAlarmActivity {
        // Ringing.setUp runs before every ring.
        Ringing.setUp()
        ringingId = id
        val service = Ringing.ring(id)
        // The ringing service must have posted a foreground notification, or the !! fails. The
        // screen's intent is taken from that notification's full-screen PendingIntent.
        val screenIntent = shadowOf(shadowOf(service).lastForegroundNotification!!.fullScreenIntent).savedIntent
        // setup() drives the screen through create, start and resume.
        val controller = Robolectric.buildActivity(MinimalAlarmActivity::class.java, screenIntent).setup()
        // Runs the remaining lifecycle steps in order when tearDown closes the screen.
        opened += { controller.pause().stop().destroy() }
        settle()
        return controller.get()
    }

    /** The screen's dismiss gesture: a long press on its dismiss button. */
    fun MinimalAlarmActivity.pressDismiss() {
        findViewById<View>(R.id.no)!!.performLongClick()
        settle()
    }

    /** The ringing stopped for good: the service is gone and the one-off alarm is off. */
    val dismissed: Boolean get() = Ringing.ringingService() == null && !storedAlarm(ringingId).isActive

    /**
     * Shortcut that passes the reified type to the Class-based search below.
     */
    inline fun <reified T : View> View.find(): T? = find(T::class.java)

    /**
     * Searches depth-first and returns the first match: the view itself, then each child in order,
     * returning null when nothing matches.
     */
    fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }
}
