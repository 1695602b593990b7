/*
 * Follows an alarm from end to end. It is stored and registered with the shadow AlarmManager,
 * fired at its trigger time into AlarmService, then snoozed or dismissed from the notification or
 * from the ringing screen. Each test asserts what the user meets (the notification channel, the
 * sound and the screen) and what is left behind: the stopped service, the recorded wake actions
 * and the next AlarmManager registration. comeDue sets Joda's clock to the trigger time, and later
 * moves it on before the user acts; the expected trigger times include that move.
 */
package com.quanobex.moonworshipper.alarm

import android.app.Notification
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing.app
import com.quanobex.moonworshipper.alarm.Ringing.alarmsFor
import com.quanobex.moonworshipper.alarm.Ringing.comeDue
import com.quanobex.moonworshipper.alarm.Ringing.later
import com.quanobex.moonworshipper.alarm.Ringing.registerAlarms
import com.quanobex.moonworshipper.alarm.Ringing.eventually
import com.quanobex.moonworshipper.alarm.Ringing.wakeActions
import app.achievements.model.WakeAction
import com.quanobex.moonworshipper.alarm.Ringing.onDisk
import com.quanobex.moonworshipper.alarm.Ringing.ring
import com.quanobex.moonworshipper.alarm.Ringing.settle
import com.quanobex.moonworshipper.alarm.Ringing.sound
import com.quanobex.moonworshipper.alarm.Ringing.storeAlarm
import com.quanobex.moonworshipper.alarm.Ringing.storedAlarm
import app.prefs.store.AlarmSnoozeCountEntry
import com.xo.pixels.alarm.ui.MinimalAlarmActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingingTest {
    @Before
    fun setUp() = Ringing.setUp()

    @After
    fun tearDown() = Ringing.tearDown()

    /**
     * Throws NoSuchElementException when no action has that title, so the test fails at that
     * point.
     */
    private fun Notification.action(title: Int) = actions.first { it.title == app.getString(title) }.actionIntent

    /**
     * An alarm set for 07:00 is registered with AlarmManager for 07:00; coming due, its
     * broadcast starts the service in the foreground with the alarm notification and its sound,
     * and the notification's full-screen intent opens the ringing screen on the alarm.
     */
    @Test
    fun alarmRingsAtItsTimeWithNotificationSoundAndScreen() {
        val alarm = storeAlarm(7, 0)
        registerAlarms()
        // There is exactly one registration for the alarm receiver, at the alarm's own timestamp.
        assertEquals(listOf(alarm.timestamp), alarmsFor(AlarmBroadcastReceiver::class.java).map { it.triggerAtTime })
        // Read in the default time zone, the timestamp falls at hour 7.
        assertEquals(7, org.joda.time.LocalDateTime(alarm.timestamp).hourOfDay)

        val service = comeDue(alarm.id)
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals("alarm", notification.channelId)
        // Looks up the raw resource moon_chime; the playing source must be its android.resource
        // URI.
        val tone = app.resources.getIdentifier("moon_chime", "raw", app.packageName)
        assertEquals(DataSource.toDataSource(app, android.net.Uri.parse("android.resource://${app.packageName}/$tone")), sound)
        val screenIntent = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(MinimalAlarmActivity::class.java.name, screenIntent.component!!.className)

        val screen = Ringing.open(MinimalAlarmActivity::class.java, screenIntent)
        settle()
        // The screen resolved the same alarm that the service rang.
        assertEquals(alarm.id, screen.alarm!!.id)
    }

    /**
     * The notification's snooze stops sound and service, counts the snooze, records it as a
     * wake action and registers the alarm again the snooze minutes (10) after the snooze, when it rings again.
     */
    @Test
    fun snoozeFromNotificationRingsAgainAfterTheSnoozeMinutes() {
        val alarm = storeAlarm(7, 0)
        registerAlarms()
        val service = comeDue(alarm.id)

        // One minute passes before snoozing, so the snooze happens at 07:01.
        later(1)
        shadowOf(service).lastForegroundNotification!!.action(R.string.notification_snooze).send()
        settle()

        assertNull(sound)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(1L, app.preferences.refresh(AlarmSnoozeCountEntry(alarm.id, null)).value)
        // Wake actions are written on Room and coroutine threads, so the check is retried until it
        // holds.
        eventually { assertEquals(listOf(WakeAction.ActionType.Snooze), wakeActions()) }
        // Snoozed at 07:01 for 10 minutes, the new trigger is 07:11, which is the alarm's
        // timestamp plus 11 × 60,000 ms; it is the only registration left.
        assertEquals(listOf(alarm.timestamp + 11 * 60_000L), alarmsFor(AlarmBroadcastReceiver::class.java).map { it.triggerAtTime })
        // comeDue finds this registration by its id extra, so a second ring shows that the snooze
        // re-registered the same alarm id.
        val again = comeDue(alarm.id)
        assertEquals("alarm", shadowOf(again).lastForegroundNotification!!.channelId)
        assertNotNull(sound)
    }

    /** Holding the screen's snooze button snoozes, as its hint says: the alarm is registered again the snooze minutes later. */
    @Test
    fun holdingSnoozeOnTheScreenSnoozes() {
        val alarm = storeAlarm(7, 0)
        registerAlarms()
        val service = comeDue(alarm.id)
        val screen = Ringing.open(MinimalAlarmActivity::class.java, shadowOf(shadowOf(service).lastForegroundNotification!!.fullScreenIntent).savedIntent)
        settle()

        later(1)
        // A long press on the view R.id.not snoozes from the screen.
        screen.findViewById<android.view.View>(R.id.not)!!.performLongClick()
        settle()

        assertNull(sound)
        eventually { assertEquals(listOf(WakeAction.ActionType.Snooze), wakeActions()) }
        assertEquals(listOf(alarm.timestamp + 11 * 60_000L), alarmsFor(AlarmBroadcastReceiver::class.java).map { it.triggerAtTime })
    }

    /**
     * Dismissing from the screen's long press stops sound and service, records the wake-up
     * as a wake action and registers the daily alarm's next occurrence, a day later.
     */
    @Test
    fun dismissFromScreenRegistersTheNextOccurrence() {
        // All seven days are set, so the next occurrence after dismissal is the following day.
        val alarm = storeAlarm(7, 0, "sun", "mon", "tue", "wed", "thu", "fri", "sat")
        registerAlarms()
        val service = comeDue(alarm.id)
        val screenIntent = shadowOf(shadowOf(service).lastForegroundNotification!!.fullScreenIntent).savedIntent
        val screen = Ringing.open(MinimalAlarmActivity::class.java, screenIntent)
        settle()

        later(1)
        // A long press on the view R.id.no dismisses.
        screen.findViewById<android.view.View>(R.id.no)!!.performLongClick()
        settle()

        assertNull(sound)
        assertTrue(shadowOf(service).isStoppedBySelf)
        eventually { assertEquals(listOf(WakeAction.ActionType.Wakeup), wakeActions()) }
        // The next occurrence is 24 × 3,600,000 ms after today's timestamp, not counted from the
        // dismissal a minute later.
        assertEquals(listOf(alarm.timestamp + 24 * 3600_000L), alarmsFor(AlarmBroadcastReceiver::class.java).map { it.triggerAtTime })
    }
}
