/*
 * Tests the power nap flow from the main screen. The nap button starts the selector activity, and
 * a NumberPicker wheel there is set through reflection. Setting the nap saves a timestamp
 * preference and registers an alarm receiver entry under id -12345, which fires into AlarmService
 * and can be cancelled from the list. The second test pins the wheel's range of 5 to 120 minutes
 * and shows that without the purchase the subscription screen opens and nothing is saved.
 */
package com.quanobex.moonworshipper.ui.obbelia

import android.Manifest
import android.app.AlarmManager
import android.widget.NumberPicker
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.billing.ProductType
import app.prefs.store.ObbeliaAlarmTimestampEntry
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.runStartedServices
import com.quanobex.moonworshipper.SleepJobsSupport.scheduled
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.ui.main.MainActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent

@RunWith(RobolectricTestRunner::class)
class PowerNapTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun twentyMinuteNapShowsInTheListRingsAndIsCancelledFromTheList() {
        // Grants notifications, exact alarms and overlays up front so that no permission screen
        // gets in the way of the nap button.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        app.featureHolder.updateProducts(listOf(ProductType.MinimalAlarmLifetime)) // the test's own purchase
        // Uses the controller, not just the activity, because the main screen is paused and
        // resumed around the picker.
        val main = Robolectric.buildActivity(MainActivity::class.java, launcherIntent(app)).setup()

        // The FAB opens the nap picker; turning the wheel to 20 minutes and setting it closes it.
        main.get().findViewById<android.view.View>(R.id.power_nap_fab)!!.performClick()
        val pickerIntent = shadowOf(app).nextStartedActivity
        assertEquals(ObbeliaSelectorActivity::class.java.name, pickerIntent.component!!.className)
        // Pauses the main screen while the picker is in front, as the system would.
        main.pause()
        val picker = Robolectric.buildActivity(ObbeliaSelectorActivity::class.java, pickerIntent).setup().get()
        val wheel = picker.findViewById<android.view.ViewGroup>(R.id.numberPicker_minutes)!!.getChildAt(0) as NumberPicker
        // Calls the hidden setValueInternal with notify set to true, so the wheel's change
        // listener runs as it would for a user scroll. Position 4 is the one the trigger check
        // below expects to give 20 minutes.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, 4, true)
        // Taken just before the tap, so the trigger time should be this moment plus 20 minutes,
        // within the 5 s tolerance.
        val setAt = System.currentTimeMillis()
        picker.findViewById<android.view.View>(R.id.btn_set)!!.performClick()
        // The picker finishes only after the nap is set, so this doubles as a check that the set
        // went through.
        waitUntil("the nap saved") { picker.isFinishing }
        main.resume()

        waitUntil("the nap in the list") { compose.onAllNodesWithText("Power nap").fetchSemanticsNodes().isNotEmpty() }
        // Registration runs in started services, which Robolectric does not run by itself.
        runStartedServices(app)
        waitUntil("the nap registered") { scheduled(app, AlarmBroadcastReceiver::class.java, "-12345") != null }
        val nap = scheduled(app, AlarmBroadcastReceiver::class.java, "-12345")!!
        assertTrue(abs(nap.triggerAtTime - setAt - TimeUnit.MINUTES.toMillis(20)) < 5_000)

        // Fires the registered alarm in the same way AlarmManager would.
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(nap)
        var ring: Intent? = null
        waitUntil("the nap rings") {
            // Reads the started services until one targets AlarmService. Other started services
            // are used up and dropped.
            ring = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == AlarmService::class.java.name }
            ring != null
        }
        // The service is started for the nap's id, the same -12345 it was registered under.
        assertEquals(-12345, ring!!.getIntExtra("id", 0))

        // Cancelling from the list must both remove the row and, once the services run, remove the
        // registration.
        compose.onNodeWithContentDescription("Cancel power nap").performClick()
        waitUntil("the nap gone from the list") { compose.onAllNodesWithText("Power nap").fetchSemanticsNodes().isEmpty() }
        runStartedServices(app)
        waitUntil("the nap unregistered") { scheduled(app, AlarmBroadcastReceiver::class.java, "-12345") == null }
    }

    @Test
    fun napRunsFromFiveToHundredTwentyMinutesAndNeedsThePurchase() {
        // Each call builds a new picker, checks the ends of the wheel, moves to the index if it is
        // not already there and taps set. It returns the picker and the time of the tap.
        fun pick(index: Int): Pair<ObbeliaSelectorActivity, Long> {
            val picker = Robolectric.buildActivity(ObbeliaSelectorActivity::class.java).setup().get()
            val wheel = picker.findViewById<android.view.ViewGroup>(R.id.numberPicker_minutes)!!.getChildAt(0) as NumberPicker
            // Wheel values start at 1 and displayedValues is indexed from 0, so the text for a
            // value v is displayedValues[v - 1].
            assertEquals("5", wheel.displayedValues[wheel.minValue - 1])
            assertEquals("120", wheel.displayedValues[wheel.maxValue - 1])
            if (index != wheel.value) NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(wheel, index, true)
            val at = System.currentTimeMillis()
            picker.findViewById<android.view.View>(R.id.btn_set)!!.performClick()
            return picker to at
        }
        // refresh reads the stored timestamp again instead of using a cached value.
        val saved = { app.preferences.refresh(ObbeliaAlarmTimestampEntry()).value }

        // Without the purchase the subscription screen opens and no nap is set.
        val (locked, _) = pick(10)
        assertEquals(com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(!locked.isFinishing)
        // A missing timestamp counts as 0, meaning that no nap was saved.
        assertEquals(0L, com.quanobex.moonworshipper.SleepJobsSupport.onDisk { saved() } ?: 0L)

        app.featureHolder.updateProducts(listOf(ProductType.MinimalAlarmLifetime))
        // Position 1 is the 5-minute end and position 10 is the 120-minute end. Each must save a
        // timestamp that many minutes after the tap, within 5 s.
        for ((index, minutes) in listOf(1 to 5L, 10 to 120L)) {
            val (picker, at) = pick(index)
            waitUntil("the nap saved") { picker.isFinishing }
            val nap = com.quanobex.moonworshipper.SleepJobsSupport.onDisk { saved() }!!
            assertTrue(abs(nap - at - TimeUnit.MINUTES.toMillis(minutes)) < 5_000)
        }
    }
}
