/*
 * Follows one 06:30 alarm from registration through its upcoming notice to the notice's dismiss
 * action. Joda's DateTimeUtils sets the clock, so registration computes occurrences from the
 * chosen time; tearDown returns Joda to the system clock. The shadow AlarmManager's notice entry
 * is fired by hand. After the dismiss, a further registration pass must leave only the following
 * day's alarm.
 */
package com.quanobex.moonworshipper.receivers

import android.app.AlarmManager
import com.quanobex.moonworshipper.alarm.register.AlarmRegisterService
import com.quanobex.moonworshipper.alarm.register.addAlarm
import com.quanobex.moonworshipper.alarm.register.allowRegistration
import com.quanobex.moonworshipper.alarm.register.app
import com.quanobex.moonworshipper.alarm.register.awaitUntil
import com.quanobex.moonworshipper.alarm.register.fixNow
import com.quanobex.moonworshipper.alarm.register.millis
import com.quanobex.moonworshipper.alarm.register.notices
import com.quanobex.moonworshipper.alarm.register.runRegistrations
import com.quanobex.moonworshipper.alarm.register.scheduled
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The upcoming-alarm notice and its dismiss-ahead action. */
@RunWith(RobolectricTestRunner::class)
class UpcomingNoticeTest {

    @Before
    fun setUp() = allowRegistration()

    @After
    fun tearDown() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun theNoticeComesAnHourAheadAndItsDismissSkipsToTheNextOccurrence() {
        // The set evening comes before the alarm's time, so the first occurrence computed is the
        // next morning's 06:30.
        fixNow("2026-12-16T20:00") // a Wednesday evening
        val id = addAlarm(6, 30).id
        AlarmRegisterService.startRegistration(app, "test")
        // startRegistration only starts the work; runRegistrations carries it out so the pre-alarm
        // entry is in AlarmManager before it is searched.
        runRegistrations()

        // Thursday 05:30: the notice's alarm comes due.
        fixNow("2026-12-17T05:30")
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
        // single picks the one scheduled alarm whose PendingIntent targets
        // PreAlarmNotificationReceiver, failing on none or several. Firing it at 05:30 delivers
        // the notice an hour before 06:30.
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component!!.className == PreAlarmNotificationReceiver::class.java.name
        })
        awaitUntil { notices().isNotEmpty() }
        val notice = notices().single()
        assertEquals("upcoming_alarm", notice.channelId)

        // Its Dismiss action: Thursday's occurrence is skipped, Friday's is registered.
        notice.actions.single().actionIntent.send()
        awaitUntil { notices().isEmpty() }
        runRegistrations()
        // Only main alarm entries are compared: one for this id at 06:30 the following day, none
        // left for the skipped morning.
        assertEquals(listOf(Triple("AlarmBroadcastReceiver", id, millis("2026-12-18T06:30"))),
            scheduled().filter { it.first == "AlarmBroadcastReceiver" })
    }
}
