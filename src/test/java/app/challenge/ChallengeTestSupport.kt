package app.challenge

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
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
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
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
        StandInPlayStore.addProduct("minimal_alarm_lifetime", "inapp", "$1.99", "USD")
        StandInPlayStore.purchase("minimal_alarm_lifetime")
        return onDisk { app.alarmRepository.addAlarm(Alarm(7, 30, null)); app.alarmRepository.getAllAlarms().last().snoozeCount }
    }

    fun storedAlarm(id: Int): Alarm = onDisk { app.alarmRepository.getAlarm(id)!! }

    /** Runs a database call on the app's disk thread (Room refuses the main thread). */
    fun <T> onDisk(block: () -> T): T = ExecutorProvider.get().submit(block).get(5, TimeUnit.SECONDS)

    /** Lets the disk thread finish and the main looper run what it posts. */
    fun settle() = repeat(4) {
        ExecutorProvider.get().submit {}.get(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the launcher's main screen: opens the alarm's row and its "Challenge" setting, then picks [kind]. */
    fun ComposeTestRule.pickChallenge(kind: String) {
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))
        waitForIdle()
        onNodeWithContentDescription("Bell").performClick()
        waitForIdle()
        onNodeWithText(app.getString(R.string.alarm_setting_challenge), useUnmergedTree = true).performScrollTo().performClick()
        waitForIdle()
        tap(kind)
    }

    /** A button or row as accessibility presses it (the sheets reach below the small test screen). */
    fun ComposeTestRule.tap(text: String) {
        onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForIdle()
    }

    /** Sets the [index]th slider on screen to [value]. */
    fun ComposeTestRule.slide(index: Int, value: Float) {
        onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[index]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
        waitForIdle()
    }

    /** Waits until the alarm's stored challenge satisfies [done] (the sheets save on a background thread). */
    fun ComposeTestRule.waitForSaved(id: Int, done: (Alarm) -> Boolean): Alarm {
        waitUntil(5000) { done(storedAlarm(id)) }
        return storedAlarm(id)
    }

    /** The alarm rings: its ringing screen opens on it. */
    fun ring(id: Int): MinimalAlarmActivity {
        val screen = Robolectric.buildActivity(MinimalAlarmActivity::class.java,
            Intent(app, MinimalAlarmActivity::class.java).setAction(id.toString()).putExtra("id", id)).setup().get()
        settle()
        return screen
    }

    /** The screen's dismiss gesture: a long press on its dismiss button. */
    fun MinimalAlarmActivity.pressDismiss() {
        findViewById<View>(R.id.no)!!.performLongClick()
        settle()
    }

    /** The screen told the alarm to stop for good. */
    val dismissed: Boolean get() = shadowOf(app).broadcastIntents.any { it.action == "action.dismiss" }

    inline fun <reified T : View> View.find(): T? = find(T::class.java)

    fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }
}
