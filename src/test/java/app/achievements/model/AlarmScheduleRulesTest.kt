/*
 * Builds alarms directly and asks AlarmTimes.nextOccurrence for the next ring from fixed instants
 * around Tuesday at 09:00 in the default zone.
 */
package app.achievements.model

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a created or edited alarm rests on: the picker's weekday map, and its next ring time. */
@RunWith(RobolectricTestRunner::class)
class AlarmScheduleRulesTest {
    private val tuesday = DateTime(2026, 12, 15, 9, 0)

    /**
     * Always puts all seven keys, true only for the days named.
     */
    private fun days(vararg on: String) = hashMapOf<String, Boolean>().apply {
        listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat").forEach { put(it, it in on) }
    }

    private fun next(alarm: Alarm, from: DateTime) = AlarmTimes.nextOccurrence(alarm, from)

    @Test
    fun weekdayMapOfThePickerSetsTheRepeatDays() {
        val mondayWednesday = Alarm(8, 10, days("mon", "wed"))
        // The getters are read back Sunday first, so Monday and Wednesday are the second and
        // fourth entries.
        assertEquals(listOf(false, true, false, true, false, false, false), with(mondayWednesday) {
            listOf(isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday) })
        // The material picker sends an empty map: a one-time alarm, and an edit keeps the days it had.
        assertEquals(false, Alarm(7, 45, hashMapOf<String, Boolean>()).isRepeating)
        mondayWednesday.setWeekdays(hashMapOf<String, Boolean>())
        assertEquals(true, mondayWednesday.isMonday && mondayWednesday.isWednesday)
    }

    @Test
    fun nextRingFollowsTheRepeatDaysThePauseAndTheTimeOfDay() {
        val repeating = Alarm(8, 10, days("mon", "wed"))
        // From Tuesday 09:00, the first named day ahead is Wednesday the 16th.
        assertEquals(DateTime(2026, 12, 16, 8, 10), next(repeating, tuesday))
        // Wednesday 09:00 is past 08:10, so the next Monday, the 21st, rings.
        assertEquals(DateTime(2026, 12, 21, 8, 10), next(repeating, DateTime(2026, 12, 16, 9, 0)))
        // Paused over Wednesday the 16th (both ends inclusive): the next Monday rings.
        repeating.setPauses(arrayListOf(Pause(DateTime(2026, 12, 16, 0, 0).millis, DateTime(2026, 12, 16, 23, 59).millis)))
        assertEquals(DateTime(2026, 12, 21, 8, 10), next(repeating, tuesday))

        val once = Alarm(7, 45, null)
        // 07:45 has passed by 09:00, so the alarm rings the next day.
        assertEquals(DateTime(2026, 12, 16, 7, 45), next(once, tuesday))
        // From 07:00, the same morning still qualifies.
        assertEquals(DateTime(2026, 12, 15, 7, 45), next(once, DateTime(2026, 12, 15, 7, 0)))
        once.setActive(false)
        // An inactive alarm has no next ring at all.
        assertNull(next(once, tuesday))
    }
}
