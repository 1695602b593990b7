/*
 * Tests the bedtime reminder from setting it on an alarm row to the notification and its
 * full-screen screen, and the rule that places bedtime relative to the alarm. The UI test holds
 * Joda's clock at noon, grants the permissions and the premium product, and sets the bedtime
 * through the Compose row. It then runs the started registration service, fires the scheduled
 * reminder and opens the full-screen intent. The rule test calls AlarmScheduler directly, and the
 * last test sends the bedtime broadcast itself. The @After method gives Joda back the system
 * clock.
 */
package com.quanobex.moonworshipper.features.bedtime_reminder

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import app.billing.ProductType
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.onDisk
import com.quanobex.moonworshipper.SleepJobsSupport.runStartedServices
import com.quanobex.moonworshipper.SleepJobsSupport.scheduled
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.receivers.BedtimeAlarmNotificationReceiver
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.LocalDateTime
import alarm2.AlarmScheduler
import alarm3.AlarmIntents
import app.alarm.bedtime.BedTime
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BedtimeReminderTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun bedtimeSetOnTheAlarmRowRemindsAtItsTimeWithTheFullScreen() {
        val today = LocalDate.now()
        // Noon today, so that a 22:30 bedtime before tomorrow's alarm is still in the future.
        DateTimeUtils.setCurrentMillisFixed(today.toLocalDateTime(LocalTime(12, 0)).toDateTime().millis)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Bedtime is a premium feature, so the test grants the lifetime product directly.
        app.featureHolder.updateProducts(listOf(ProductType.MinimalAlarmLifetime)) // the test's own purchase: a premium feature
        // An alarm with no weekdays given.
        onDisk { app.alarmRepository.addAlarm(Alarm(6, 30, null)) }
        launchMain(app)
        // Waits until the stored alarm is shown as a row before clicking it.
        waitUntil("the alarm row") { compose.onAllNodesWithText("6:30 AM").fetchSemanticsNodes().isNotEmpty() }

        // Open the row, then its bedtime setting: the dialog proposes 22:30 for a 06:30 alarm.
        compose.onNodeWithText("Tomorrow", substring = true).performClick()
        compose.onNodeWithText("Bedtime reminder").performScrollTo().performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        // The dialog's OK saves in the background, so the test polls the repository until the hour
        // is 22.
        waitUntil("bedtime saved") { onDisk { app.alarmRepository.getAllAlarms() }.single().bedTimeHour == 22 }
        // Saving starts the registration service, which must run before the bedtime alarm can
        // appear.
        runStartedServices(app)
        val id = onDisk { app.alarmRepository.getAllAlarms() }.single().id
        waitUntil("bedtime registered") { scheduled(app, BedtimeAlarmNotificationReceiver::class.java, "$id") != null }
        val bedtime = scheduled(app, BedtimeAlarmNotificationReceiver::class.java, "$id")!!
        // 22:30 today is the evening before the 06:30 alarm tomorrow.
        assertEquals(today.toLocalDateTime(LocalTime(22, 30)).toDateTime().millis, bedtime.triggerAtTime)

        // Delivers the scheduled PendingIntent as if its time had come.
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(bedtime)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("reminder posted") { notifications.getNotification("bedtime", id) != null }
        val reminder = notifications.getNotification("bedtime", id)
        assertEquals("bedtime_reminder", reminder.channelId)
        // Sending the full-screen intent records the activity start that the next line reads.
        reminder.fullScreenIntent.send()
        val fullScreen = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(BedtimeReminderActivity::class.java, fullScreen).setup()
        val screen = controller.get()
        // The reminder screen is still open after four minutes and has finished itself by five.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES)
        assertTrue(!screen.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        assertTrue(screen.isFinishing)
        controller.destroy() // the system ends a finished activity
    }

    @Test
    fun bedtimeFallsOnTheEveningBeforeTheAlarmAndOnlyInTheFuture() {
        val scheduler = AlarmScheduler(app)
        val alarm = LocalDateTime(2026, 12, 16, 6, 30)
        // Later in the day than the alarm: the evening before, across midnight.
        assertEquals(LocalDateTime(2026, 12, 15, 22, 30), scheduler.computeNextAlarmTime(alarm, BedTime(22, 30)))
        // A bedtime later in the day than the alarm, even by one minute, falls on the day before.
        assertEquals(LocalDateTime(2026, 12, 15, 6, 31), scheduler.computeNextAlarmTime(alarm, BedTime(6, 31)))
        // Earlier the same day, or at the alarm's own minute: that day.
        assertEquals(LocalDateTime(2026, 12, 16, 0, 15), scheduler.computeNextAlarmTime(alarm, BedTime(0, 15)))
        // Seconds are ignored: with the alarm at 06:30:40, a 06:30 bedtime counts as the alarm's
        // own minute and stays on that day.
        assertEquals(LocalDateTime(2026, 12, 16, 6, 30), scheduler.computeNextAlarmTime(alarm.withSecondOfMinute(40), BedTime(6, 30)))

        // A bedtime already past is not set.
        DateTimeUtils.setCurrentMillisFixed(LocalDateTime(2026, 12, 15, 23, 0).toDateTime().millis)
        val intent = AlarmIntents.INSTANCE.createBedtimeIntent(app, 7)
        scheduler.scheduleBedtimeAlarm(app, alarm.toDateTime().millis, BedTime(22, 30), 20, intent)
        // 22:30 is already past at 23:00, so nothing is scheduled.
        assertNull(scheduled(app, BedtimeAlarmNotificationReceiver::class.java, "7"))
        scheduler.scheduleBedtimeAlarm(app, alarm.toDateTime().millis, BedTime(23, 30), 20, intent)
        // 23:30 is still ahead, so it is scheduled at that time.
        assertEquals(LocalDateTime(2026, 12, 15, 23, 30).toDateTime().millis,
            scheduled(app, BedtimeAlarmNotificationReceiver::class.java, "7")!!.triggerAtTime)
    }

    @Test
    fun reminderWithoutFullScreenWhenNotChosenAndNoneForAnUnknownAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarm = Alarm(6, 30, null).apply { setBedTime(22, 30); setFullscreenBedtimeReminder(false) }
        onDisk { app.alarmRepository.addAlarm(alarm) }
        val id = onDisk { app.alarmRepository.getAllAlarms() }.single().id
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The bedtime broadcast is sent directly, with no scheduling involved.
        app.sendBroadcast(AlarmIntents.INSTANCE.createBedtimeIntent(app, id))
        waitUntil("reminder posted") { notifications.getNotification("bedtime", id) != null }
        // The alarm is set not to use the full-screen reminder, so the notification has no
        // full-screen intent.
        assertNull(notifications.getNotification("bedtime", id).fullScreenIntent)

        // A broadcast without an alarm id matches no alarm, so no second notification appears.
        app.sendBroadcast(Intent(app, BedtimeAlarmNotificationReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.allNotifications.size)
    }
}
