/*
 * Drives the main screen's alarm list under Robolectric and checks which alarms end up scheduled.
 * Each test adds an alarm, launches MainActivity and finds the alarm's controls among the Compose
 * semantics nodes. It then clicks them and runs the queued registration work with runRegistrations
 * before reading scheduled(), which lists (receiver, alarm id, trigger time) triples. The clock is
 * fixed in setUp and restored in tearDown, so the expected trigger times are constant.
 */
package app.alarm.update

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.StartApp.Companion.semanticsNodes
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.alarm.register.addAlarm
import com.quanobex.moonworshipper.alarm.register.allowRegistration
import com.quanobex.moonworshipper.alarm.register.app
import com.quanobex.moonworshipper.alarm.register.awaitUntil
import com.quanobex.moonworshipper.alarm.register.close
import com.quanobex.moonworshipper.alarm.register.launchMain
import com.quanobex.moonworshipper.alarm.register.fixNow
import com.quanobex.moonworshipper.alarm.register.millis
import com.quanobex.moonworshipper.alarm.register.runRegistrations
import com.quanobex.moonworshipper.alarm.register.scheduled
import com.quanobex.moonworshipper.alarm.register.storedAlarm
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Scheduling jobs started from the main screen's alarm list: on/off and preview. */
@RunWith(RobolectricTestRunner::class)
class AlarmListSchedulingTest {
    @Before
    fun setUp() {
        allowRegistration()
        // Fixing the time on a Wednesday evening makes a weekday 6:30 alarm next ring on the
        // following morning.
        fixNow("2026-12-16T20:00") // a Wednesday evening
    }

    /**
     * Assigned only by showList. tearDown closes it, so every test must call showList first, or
     * tearDown throws on the uninitialized property.
     */
    private lateinit var screen: ActivityController<MainActivity>

    @After
    fun tearDown() {
        close(screen)
        // Returns Joda time to the system clock so later tests do not see the fixed time.
        DateTimeUtils.setCurrentMillisSystem()
    }

    /** Starts the main screen and waits until the list shows the alarm's row. */
    private fun showList() {
        screen = launchMain()
        // A toggleable node appears only once the list has loaded the alarm's row.
        awaitUntil { switch() != null }
    }

    /** The screen's Compose nodes (read as accessibility services read them). */
    private fun nodes(): List<SemanticsNode> = semanticsNodes(screen.get().window.decorView)

    /**
     * The first node that carries a ToggleableState; with one stored alarm, this is that row's
     * switch.
     */
    private fun switch() = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    /**
     * The !! makes a missing node fail the test at once with a NullPointerException.
     */
    private fun click(node: SemanticsNode?) = StartApp.click(node!!)

    /**
     * Yields false while no switch is shown.
     */
    private fun switchIs(state: ToggleableState) = switch()?.config?.getOrNull(SemanticsProperties.ToggleableState) == state

    @Test
    fun switchingAnAlarmOnAndOffSetsAndRemovesItsAlarmAndUpcomingNotice() {
        // The alarm is stored switched off, so nothing should be scheduled until the switch is
        // clicked.
        val id = addAlarm(6, 30, "mon tue wed thu fri", active = false).id
        showList()
        runRegistrations()
        assertEquals(emptyList<Any>(), scheduled())

        click(switch())
        // Waits for both the stored alarm and the shown switch before registering, so registration
        // reads the switched-on state.
        awaitUntil { storedAlarm(id).isActive && switchIs(ToggleableState.On) }
        runRegistrations()
        val ring = millis("2026-12-17T06:30")
        // The upcoming-alarm notice fires one hour before the ring, so a 6:30 ring puts it at
        // 5:30.
        assertEquals(listOf(Triple("PreAlarmNotificationReceiver", id, ring - TimeUnit.HOURS.toMillis(1)),
            Triple("AlarmBroadcastReceiver", id, ring)), scheduled())

        click(switch())
        // After the second click, the stored alarm turns inactive and registration must clear both
        // entries.
        awaitUntil { !storedAlarm(id).isActive }
        runRegistrations()
        assertEquals(emptyList<Any>(), scheduled())
    }

    @Test
    fun previewStartsTheRingingServiceInTestMode() {
        addAlarm(6, 30)
        showList()
        runRegistrations()
        // The switch's parent node is the whole row, and clicking it opens the alarm's settings.
        click(switch()!!.parent) // the row: opens its settings
        // The settings load asynchronously, so the test waits for a node whose text reads
        // "Preview".
        awaitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Preview" } }
        click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Preview" })
        awaitUntil { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component!!.className)
        // The started intent carries id -1 rather than the stored alarm's id. The default of 0
        // makes a missing extra fail.
        assertEquals(-1, started.getIntExtra("id", 0))
        assertTrue(started.getBooleanExtra("isTest", false))
    }
}
