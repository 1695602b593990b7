/*
 * Tests the rules a ringing alarm follows once its service runs: the silence and auto-snooze
 * timeouts, snooze counting and the snooze-off setting, what dismissal does to one-off and daily
 * alarms, restarts after the system kills the service, and snoozing by turning the phone face
 * down. Each test writes preferences, stores an alarm through Ringing and rings it by broadcast.
 * It drives time with the main looper or settle, then reads the player, the service's shadow and
 * the stored alarm state.
 */
package com.quanobex.moonworshipper.alarm

import android.app.Notification
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.prefs.store.AlarmSnoozeCountEntry
import app.settings.FlipPhoneSetting
import app.settings.SilenceAfterSetting
import app.settings.SnoozeAfterSetting
import app.settings.SnoozeEnabledSetting
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing.app
import com.quanobex.moonworshipper.alarm.Ringing.kill
import com.quanobex.moonworshipper.alarm.Ringing.ring
import com.quanobex.moonworshipper.alarm.Ringing.settle
import com.quanobex.moonworshipper.alarm.Ringing.sound
import com.quanobex.moonworshipper.alarm.Ringing.storeAlarm
import com.quanobex.moonworshipper.alarm.Ringing.storedAlarm
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.View
import com.xo.pixels.alarm.ui.MinimalAlarmActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RingingRulesTest {
    @Before
    fun setUp() = Ringing.setUp()

    @After
    fun tearDown() = Ringing.tearDown()

    /**
     * Null when the notification has no action with that title, which lets the snooze-off case
     * assert that the action is absent.
     */
    private fun Notification.action(title: Int) = actions.firstOrNull { it.title == app.getString(title) }?.actionIntent
    /**
     * Refreshes the stored snooze count for the alarm id from preferences.
     */
    private fun snoozeCount(id: Int) = app.preferences.refresh(AlarmSnoozeCountEntry(id, null)).value
    /**
     * Advances the main looper's clock, running whatever the service posted with a delay inside
     * that span.
     */
    private fun idleMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    /** The sound falls silent after the silence-after minutes and the alarm snoozes itself after the snooze-after minutes; "0" turns auto-snooze off. */
    @Test
    fun silenceAndAutoSnoozeTimes() {
        app.preferences.writePreference(SilenceAfterSetting("2"))
        app.preferences.writePreference(SnoozeAfterSetting("3"))
        val alarm = storeAlarm(7, 0)
        val service = ring(alarm.id)
        // At minute 1 the sound still plays. At minute 2 the silence-after time has passed and the
        // player has stopped, yet the service keeps running until the snooze-after minute, 3.
        idleMinutes(1)
        assertNotNull(sound)
        idleMinutes(1)
        assertNull(sound)
        assertFalse(shadowOf(service).isStoppedBySelf)
        idleMinutes(1)
        // The auto-snooze writes its count and stops the service on other threads; settle lets
        // that finish and destroys the stopped service.
        settle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(1L, snoozeCount(alarm.id))
        assertTrue(storedAlarm(alarm.id).snoozeUntil > 0)

        app.preferences.writePreference(SnoozeAfterSetting("0"))
        val other = storeAlarm(8, 0)
        val ringing = ring(other.id)
        // With snooze-after set to "0", an hour of idling never stops the service.
        idleMinutes(60)
        assertFalse(shadowOf(ringing).isStoppedBySelf)
    }

    /** Each snooze counts one more for the alarm, a re-ring keeps the count, dismissing resets it; with snooze turned off neither the notification nor the screen offers it. */
    @Test
    fun snoozeCountingAndSnoozeOff() {
        val alarm = storeAlarm(7, 0)
        // Passes n = 0 and n = 1 expect counts of 1 and 2; the fresh ring between the two snoozes
        // leaves the count untouched.
        repeat(2) { n ->
            val service = ring(alarm.id)
            shadowOf(service).lastForegroundNotification!!.action(R.string.notification_snooze)!!.send()
            settle()
            assertEquals(n + 1L, snoozeCount(alarm.id))
        }
        val service = ring(alarm.id)
        shadowOf(service).lastForegroundNotification!!.action(R.string.notification_dismiss)!!.send()
        settle()
        // After the count reached 2, dismissing puts it back to 0.
        assertEquals(0L, snoozeCount(alarm.id))

        app.preferences.writePreference(SnoozeEnabledSetting(false))
        val unsnoozable = shadowOf(ring(alarm.id)).lastForegroundNotification!!
        assertNull(unsnoozable.action(R.string.notification_snooze))
        // Opens the screen with the intent saved in the notification's full-screen PendingIntent,
        // as the system would.
        val screen = Ringing.open(MinimalAlarmActivity::class.java, shadowOf(unsnoozable.fullScreenIntent).savedIntent)
        settle()
        // With snooze off, the view R.id.not is INVISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.not)!!.visibility)
    }

    /** Dismissed at its time, a one-off alarm turns off and a daily one stays on for the next day. */
    @Test
    fun oneOffTurnsOffRepeatingMovesOnAfterDismiss() {
        val oneOff = storeAlarm(7, 0)
        val daily = storeAlarm(7, 0, "sun", "mon", "tue", "wed", "thu", "fri", "sat")
        // Fixes Joda's clock 30 s past the daily alarm's time, so both dismissals happen just
        // after 07:00.
        DateTimeUtils.setCurrentMillisFixed(daily.timestamp + 30_000)
        for (alarm in listOf(oneOff, daily)) {
            val service = ring(alarm.id)
            shadowOf(service).lastForegroundNotification!!.action(R.string.notification_dismiss)!!.send()
            settle()
        }
        assertFalse(storedAlarm(oneOff.id).isActive)
        assertTrue(storedAlarm(daily.id).isActive)
        // For the next day, the stored timestamp moves on by 86,400,000 ms.
        assertEquals(daily.timestamp + Duration.ofDays(1).toMillis(), storedAlarm(daily.id).timestamp)
    }

    /** A ringing service ended by the system without snooze or dismiss rings again, ten times at most. */
    @Test
    fun killedWhileRingingRingsAgainTenTimesAtMost() {
        val alarm = storeAlarm(7, 0)
        var service = ring(alarm.id)
        // Each of ten kills is followed by a new service with sound playing; the eleventh kill
        // leaves no service running and nothing playing.
        repeat(10) {
            kill(service)
            service = Ringing.ringingService()!!
            assertNotNull(sound)
        }
        kill(service)
        assertNull(Ringing.ringingService())
        assertNull(sound)
    }

    /** Turning the ringing phone face down snoozes with flip setting "1". */
    @Test
    fun flipFaceDownSnoozes() {
        app.preferences.writePreference(FlipPhoneSetting("1"))
        // Added before the alarm rings, so the sensor exists from the start of the service.
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val alarm = storeAlarm(7, 0)
        val service = ring(alarm.id)

        // One reading face up (z = +9.8) is followed by ten face down (z = −9.8), with x and y at
        // 0.
        for (z in listOf(9.8f) + List(10) { -9.8f }) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build())
        }
        settle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // The flip takes the snooze path: the service stops itself and the count becomes 1.
        assertEquals(1L, snoozeCount(alarm.id))
    }
}
