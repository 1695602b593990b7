package com.quanobex.moonworshipper.alarm

import android.app.Notification
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing.app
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    private fun Notification.action(title: Int) = actions.first { it.title == app.getString(title) }.actionIntent

    /** J12: the alarm's broadcast starts the service in the foreground with the alarm notification and sound; its full-screen intent opens the ringing screen on the alarm. */
    @Test
    fun alarmRingsWithNotificationSoundAndScreen() {
        val alarm = storeAlarm(7, 0)
        val service = ring(alarm.snoozeCount)

        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals("alarm", notification.channelId)
        val tone = app.resources.getIdentifier("moon_chime", "raw", app.packageName)
        assertEquals(DataSource.toDataSource(app, android.net.Uri.parse("android.resource://${app.packageName}/$tone")), sound)
        val screenIntent = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(MinimalAlarmActivity::class.java.name, screenIntent.component!!.className)

        val screen = Robolectric.buildActivity(MinimalAlarmActivity::class.java, screenIntent).setup().get()
        settle()
        assertEquals(alarm.snoozeCount, screen.alarm!!.snoozeCount)
    }

    /** J13: the notification's snooze stops sound and service, counts the snooze, records it as a wake action and stores the ring time the snooze minutes ahead. */
    @Test
    fun snoozeFromNotification() {
        val alarm = storeAlarm(7, 0)
        val service = ring(alarm.snoozeCount)
        val before = System.currentTimeMillis()

        shadowOf(service).lastForegroundNotification!!.action(R.string.notification_snooze).send()
        settle()

        assertNull(sound)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(1L, app.preferences.refresh(AlarmSnoozeCountEntry(alarm.snoozeCount, null)).value)
        val snoozeUntil = storedAlarm(alarm.snoozeCount).snoozeUntil
        assertTrue(snoozeUntil - before in 10 * 60_000L - 1000..10 * 60_000L + 5000)
        eventually { assertEquals(listOf(WakeAction.ActionType.Snooze), wakeActions()) }
    }

    /** J14: dismissing from the screen's long press stops sound and service, records the wake-up as a wake action and turns the one-off alarm off. */
    @Test
    fun dismissFromScreen() {
        val alarm = storeAlarm(7, 0)
        val service = ring(alarm.snoozeCount)
        val screenIntent = shadowOf(shadowOf(service).lastForegroundNotification!!.fullScreenIntent).savedIntent
        val screen = Robolectric.buildActivity(MinimalAlarmActivity::class.java, screenIntent).setup().get()
        settle()

        screen.findViewById<android.view.View>(R.id.no)!!.performLongClick()
        settle()

        assertNull(sound)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(storedAlarm(alarm.snoozeCount).isActive)
        eventually { assertEquals(listOf(WakeAction.ActionType.Wakeup), wakeActions()) }
    }
}
