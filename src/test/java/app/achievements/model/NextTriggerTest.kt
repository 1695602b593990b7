/*
 * Goes through Alarm.scheduleFrom, whose result's timestamp is the next ring. It covers repeating
 * and one-time alarms, pauses, and an occurrence dismissed ahead. Times are local date-times in
 * the default zone.
 */
package app.achievements.model

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules an alarm's next ring time follows (AlarmTimes.nextOccurrence through Alarm.scheduleFrom). */
@RunWith(RobolectricTestRunner::class)
class NextTriggerTest {

    // 2026-12-16 is a Wednesday.
    private fun at(text: String): DateTime = LocalDateTime.parse(text).toDateTime()

    /**
     * An empty days string gives an empty map, which makes a one-time alarm.
     */
    private fun alarm(hour: Int, minute: Int, days: String = ""): Alarm =
        Alarm(hour, minute, if (days.isEmpty()) HashMap<String, Boolean>() else
            HashMap(listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat").associateWith { it in days.split(" ") }))

    private fun Alarm.next(now: String): DateTime = DateTime(scheduleFrom(at(now)).timestamp)

    @Test
    fun repeatingAlarmsRingOnTheirNextWeekdayNotYetPast() {
        val weekdays = "mon tue wed thu fri"
        assertEquals(at("2026-12-16T06:30"), alarm(6, 30, weekdays).next("2026-12-16T06:00"))
        // One minute past 06:30 on Wednesday moves the ring to Thursday.
        assertEquals(at("2026-12-17T06:30"), alarm(6, 30, weekdays).next("2026-12-16T06:31"))
        // Friday after the alarm: the weekend is skipped.
        assertEquals(at("2026-12-21T06:30"), alarm(6, 30, weekdays).next("2026-12-18T07:00"))
        // One minute early rings the same Saturday; one minute late waits a week.
        assertEquals(at("2026-12-19T09:00"), alarm(9, 0, "sat").next("2026-12-19T08:59"))
        assertEquals(at("2026-12-26T09:00"), alarm(9, 0, "sat").next("2026-12-19T09:01"))
    }

    @Test
    fun oneTimeAlarmsRingTodayOrTomorrowAcrossMidnight() {
        assertEquals(at("2026-12-16T06:30"), alarm(6, 30).next("2026-12-16T05:00"))
        // A now equal to the alarm time counts as past, so the ring is tomorrow.
        assertEquals(at("2026-12-17T06:30"), alarm(6, 30).next("2026-12-16T06:30"))
        // Midnight one minute later falls on the next date, the 17th.
        assertEquals(at("2026-12-17T00:00"), alarm(0, 0).next("2026-12-16T23:59"))
        assertEquals(at("2026-12-16T23:59"), alarm(23, 59).next("2026-12-16T00:00"))
        // Year end.
        assertEquals(at("2027-01-01T00:05"), alarm(0, 5).next("2026-12-31T23:00"))
    }

    @Test
    fun pausedDatesAndADismissedOccurrenceAreSkipped() {
        val paused = alarm(6, 30, "mon tue wed thu fri").apply {
            // Paused from Thursday to the end of Friday: the next ring is Monday.
            pauses = arrayListOf(Pause(at("2026-12-17T00:00").millis, at("2026-12-18T23:59:59.999").millis))
        }
        // The pause ends at 23:59:59.999 and so covers all of Friday, which leaves Monday the 21st
        // as the next ring.
        assertEquals(at("2026-12-21T06:30"), paused.next("2026-12-16T07:00"))

        // Dismissed ahead (PreDismissTask marks the occurrence as handled): the one after it rings.
        val dismissed = alarm(6, 30, "mon tue wed thu fri").apply { scheduleFrom(at("2026-12-16T07:00")); onStart() }
        assertEquals(at("2026-12-18T06:30"), dismissed.next("2026-12-16T07:00"))
        // Switching the alarm off and on again forgets the dismissed occurrence.
        dismissed.setActive(false)
        // Switched off, the alarm has no next occurrence.
        assertNull(AlarmTimes.nextOccurrence(dismissed, at("2026-12-16T07:00")))
        dismissed.setActive(true)
        // Active again, the alarm rings Thursday the 17th as if it had never been dismissed.
        assertEquals(at("2026-12-17T06:30"), dismissed.next("2026-12-16T07:00"))
    }
}
