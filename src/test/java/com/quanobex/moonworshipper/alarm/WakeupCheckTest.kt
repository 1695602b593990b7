/*
 * Tests the premium wake-up check, either set in the alarm's row on the main screen or stored
 * directly. After dismissal it is scheduled as an RTC_WAKEUP alarm for
 * WakeupCheckNotificationReceiver, together with a later re-ring for AlarmBroadcastReceiver.
 * Firing the check posts a notice on the "wakeup_check" channel. Answering the notice removes both
 * the notice and the re-ring; leaving it unanswered lets the re-ring fire and the alarm ring
 * again.
 */
package com.quanobex.moonworshipper.alarm

import android.app.AlarmManager
import android.app.Notification
import app.billing.ProductType
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing.alarmManager
import com.quanobex.moonworshipper.alarm.Ringing.alarmsFor
import com.quanobex.moonworshipper.alarm.Ringing.app
import com.quanobex.moonworshipper.alarm.Ringing.notifications
import com.quanobex.moonworshipper.alarm.Ringing.ring
import com.quanobex.moonworshipper.alarm.Ringing.settle
import com.quanobex.moonworshipper.alarm.Ringing.storeAlarm
import com.quanobex.moonworshipper.alarm.Ringing.storedAlarm
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.settleUntil
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.tap
import com.quanobex.moonworshipper.ui.main.MainActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Rule
import com.quanobex.moonworshipper.receivers.WakeupCheckNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WakeupCheckTest {
    /**
     * The rule is empty because the activity is opened through Ringing.open; the rule still
     * reaches its Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** The wake-up check is a premium feature: the user has bought the app (the test's own purchase). */
    @Before
    fun setUp() {
        Ringing.setUp()
        // Owning the lifetime product unlocks the feature before any screen is opened.
        app.featureHolder.updateProducts(listOf(ProductType.MinimalAlarmLifetime))
    }

    @After
    fun tearDown() = Ringing.tearDown()

    private fun Notification.action(title: Int) = actions.first { it.title == app.getString(title) }.actionIntent

    /**
     * The user sets a 5-minute wake-up check in the alarm's row; after dismissing the alarm, the check comes due
     * 5 minutes later, waking the device, and posts its notice; answering it cancels the notice and the re-ring.
     */
    @Test
    fun wakeupCheckPostsItsNoticeAfterDismissal() {
        val alarm = storeAlarm(7, 0)
        Ringing.open(MainActivity::class.java, launcherIntent(app))
        // Waits until the alarm row's Bell icon has been composed before clicking it.
        compose.settleUntil { compose.onAllNodesWithContentDescription("Bell").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Bell").performClick()
        compose.tap(app.getString(R.string.wakeup_check_header))
        compose.tap(app.getString(R.string.wakeup_check_interval_5_minutes))
        // Waits for both the stored interval and the row's "5 minutes" label, so the ring below
        // uses the saved setting.
        compose.settleUntil { storedAlarm(alarm.id).wakeupCheckInterval == 5 && compose.onAllNodesWithText("5 minutes").fetchSemanticsNodes().isNotEmpty() }
        val service = ring(alarm.id)
        // Taken before the dismissal, so the measured delay is at least the full 5 minutes; the 3
        // s above that allows for the dismissal's processing.
        val dismissedAt = System.currentTimeMillis()
        shadowOf(service).lastForegroundNotification!!.action(R.string.notification_dismiss).send()
        settle()

        val check = alarmsFor(WakeupCheckNotificationReceiver::class.java).single()
        assertTrue(check.triggerAtTime - dismissedAt in 5 * 60_000L..5 * 60_000L + 3000)
        assertEquals(AlarmManager.RTC_WAKEUP, check.type)
        // 390,000 to 393,000 ms is 6.5 minutes: the 5-minute check plus 90 s, with the same slack.
        val reRing = alarmsFor(AlarmBroadcastReceiver::class.java).single { it.triggerAtTime - dismissedAt in 390_000L..393_000L }
        alarmManager.fireAlarm(check)
        settle()
        val notice = notifications("wakeup_check").single()

        notice.action(R.string.wakeup_check_action).send()
        settle()
        assertEquals(emptyList<Notification>(), notifications("wakeup_check"))
        // Answering also takes the re-ring out of the scheduled alarms.
        assertTrue(reRing !in alarmManager.scheduledAlarms)
    }

    /** An unanswered wake-up check rings the alarm again 90 s after the check. */
    @Test
    fun unansweredWakeupCheckRingsAgain() {
        // Sets the interval on the stored alarm, skipping the UI steps of the first test.
        val alarm = storeAlarm(7, 0) { it.wakeupCheckInterval = 5 }
        val service = ring(alarm.id)
        shadowOf(service).lastForegroundNotification!!.action(R.string.notification_dismiss).send()
        settle()
        val check = alarmsFor(WakeupCheckNotificationReceiver::class.java).single()
        // The re-ring is set 90 s after the check's own trigger time, within 2 s.
        val reRing = alarmsFor(AlarmBroadcastReceiver::class.java).single { it.triggerAtTime - check.triggerAtTime in 90_000L..92_000L }
        alarmManager.fireAlarm(check)
        settle()

        // With the notice unanswered, firing the re-ring starts the ringing service again on the
        // alarm channel, with sound.
        alarmManager.fireAlarm(reRing)
        settle()
        val again = Ringing.ringingService()!!
        assertEquals("alarm", shadowOf(again).lastForegroundNotification!!.channelId)
        assertNotNull(Ringing.sound)
    }
}
