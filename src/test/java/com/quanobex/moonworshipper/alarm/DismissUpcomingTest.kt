/*
 * Stores a daily 7:00 alarm, launches the main screen and taps Dismiss on the alarm's row. It then
 * checks the skipped occurrence, the next computed occurrence and the single AlarmManager alarm
 * registered for it. Ringing supplies setup and teardown, alarm storage and the helper that
 * repeats an assertion.
 */
package com.quanobex.moonworshipper.alarm

import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing.app
import com.quanobex.moonworshipper.alarm.Ringing.eventually
import org.joda.time.DateTime
import com.quanobex.moonworshipper.alarm.Ringing.settle
import com.quanobex.moonworshipper.alarm.Ringing.storeAlarm
import com.quanobex.moonworshipper.alarm.Ringing.storedAlarm
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DismissUpcomingTest {
    @Before
    fun setUp() = Ringing.setUp()

    @After
    fun tearDown() = Ringing.tearDown()

    /** From the app's start, the list's Dismiss on a daily alarm due within a day skips that occurrence; the next one, a day later, is registered. */
    @Test
    fun dismissUpcomingFromList() {
        val alarm = storeAlarm(7, 0, "sun", "mon", "tue", "wed", "thu", "fri", "sat")
        val main = Ringing.open(MainActivity::class.java, launcherIntent(app))
        // The list loads on Room's threads; the row shows Dismiss once its upcoming check has run.
        eventually(seconds = 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.clickText(app.getString(R.string.dismiss_upcoming_alarm))
        }

        // preDismissedAlarm records the timestamp of the occurrence that was skipped.
        eventually { assertEquals(alarm.timestamp, storedAlarm(alarm.id).preDismissedAlarm) }
        // 24 × 3,600,000 ms is one day, so the next occurrence is 7:00 on the following day.
        val next = alarm.timestamp + 24 * 3600_000L
        assertEquals(next, storedAlarm(alarm.id).scheduleFrom(DateTime.now()).timestamp)
        // Exactly one alarm is registered for the receiver, and it is set for that next time.
        eventually { assertEquals(listOf(next), Ringing.alarmsFor(AlarmBroadcastReceiver::class.java).map { it.triggerAtTime }) }
    }
}
