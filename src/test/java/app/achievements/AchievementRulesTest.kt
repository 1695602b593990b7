/*
 * Drives the achievement checks end to end: wake-ups and snoozes go through wakeyActionRepository,
 * checkAll runs, and the latest award of each type is read back. Joda's clock is frozen at since,
 * the instant of the current now. later(days) moves both forward, so each check counts only awards
 * made after the move. The default zone is set before the first later(0), so since is an instant
 * at +9.
 */
package app.achievements

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.achievements.catalog.AchievementType
import app.achievements.catalog.AchievementType.CuckooClock
import app.achievements.catalog.AchievementType.EarlyBird
import app.achievements.catalog.AchievementType.SnoozeSloth
import app.achievements.catalog.AchievementType.StellarStreak
import app.achievements.catalog.AchievementType.TimeTraveller
import app.achievements.catalog.AchievementType.WeekendWarrior
import app.achievements.catalog.AchievementType.ZenSleeper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigLoader

/**
 * Each checker's rule over wake actions recorded as dismissing and snoozing record them, checked by
 * checkAll, in a zone east of UTC (+9, where this morning is still yesterday in UTC). "Now" starts
 * on Wednesday 2026-12-16 at 07:30.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementRulesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val zone = DateTimeZone.getDefault()
    private var now = LocalDateTime(2026, 12, 16, 7, 30)
    /**
     * Millis of now in the default zone; awards are compared against it.
     */
    private var since = 0L

    @Before
    fun earnAchievements() {
        // Set before later(0), so since and every at() are +9 instants.
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(9))
        later(0)
        app.sharedPrefs.edit().putBoolean("achievementsEarningEnabled", true).commit()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("flag_achievements_enabled" to true))
        RemoteConfigLoader.fetch(app, null)
        // Checks run only once the remote flag has reached purchaseManager, so the test polls for
        // it after the fetch.
        waitUntil("achievements on") { app.purchaseManager.achievementsEnabled }
    }

    @After
    fun restore() {
        DateTimeZone.setDefault(zone)
        DateTimeUtils.setCurrentMillisSystem()
    }

    private fun later(days: Int) {
        now = now.plusDays(days)
        since = now.toDateTime().millis
        DateTimeUtils.setCurrentMillisFixed(since)
    }

    /** The instant [daysAgo] days before today at [hour]:[minute], local time. */
    private fun at(daysAgo: Int, hour: Int, minute: Int = 0) = now.minusDays(daysAgo).withTime(hour, minute, 0, 0).toDateTime().millis

    private fun wake(vararg times: Long) = runBlocking { times.forEach { app.wakeyActionRepository.logWakeup(it) } }

    private fun snooze(vararg times: Long) = runBlocking { times.forEach { app.wakeyActionRepository.logSnooze(it) } }

    /** Runs every check, then tells which of [types] were earned since the clock last moved. */
    private fun checkEarned(vararg types: AchievementType): List<AchievementType> = runBlocking {
        app.achievements.checkAll()
        // Any work that checkAll posted to the main looper finishes before the awards are read.
        shadowOf(Looper.getMainLooper()).idle()
        // An award counts when its timestamp is at or after since; a type never earned gives 0 and
        // never counts.
        types.filter { (app.userAchievementRepository.getUserAchievement(it)?.timestamp ?: 0) >= since }
    }

    @Test
    fun wakeUpDaysWithoutASnoozeEarnZenSleeperStellarStreakAndEarlyBird() {
        // 19 days of the month at 05:59 (a second wake-up on a day adds no day): no streak yet, but
        // five weekdays of the last week without a snooze are a Zen Sleeper.
        wake(*(1..19).map { at(it, 5, 59) }.toLongArray(), at(1, 5, 0))
        assertEquals(listOf(ZenSleeper), checkEarned(ZenSleeper, StellarStreak, EarlyBird))
        // The 20th day, at six: a Stellar Streak; not an Early Bird, who wakes before six.
        wake(at(0, 6))
        assertEquals(listOf(StellarStreak), checkEarned(StellarStreak, EarlyBird))

        // A month and more later: 20 days before six, but one snooze spoils all three.
        later(40)
        wake(*(0..19).map { at(it, 5, 59) }.toLongArray())
        snooze(at(2, 5, 50))
        assertEquals(emptyList<AchievementType>(), checkEarned(ZenSleeper, StellarStreak, EarlyBird))
        // Another 40 days on, the snooze at 05:50 lies over a month back and no longer spoils the
        // run.
        later(40)
        wake(*(0..19).map { at(it, 5, 59) }.toLongArray())
        assertEquals(listOf(ZenSleeper, StellarStreak, EarlyBird), checkEarned(ZenSleeper, StellarStreak, EarlyBird))
    }

    @Test
    fun tenSnoozesOfTodayEarnSnoozeSlothAndANewTimeZoneEarnsTimeTraveller() {
        // Snoozes of last night are not today's; nine of this morning are not enough.
        snooze(*(0..4).map { at(1, 23, it) }.toLongArray(), *(0..8).map { at(0, 7, it) }.toLongArray())
        assertEquals(emptyList<AchievementType>(), checkEarned(SnoozeSloth, TimeTraveller))
        snooze(at(0, 7, 9))
        assertEquals(listOf(SnoozeSloth), checkEarned(SnoozeSloth, TimeTraveller))

        // Only the zone moves; since stays, so the award made now still counts.
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(-5))
        assertEquals(listOf(TimeTraveller), checkEarned(TimeTraveller))
    }

    @Test
    fun weekendWarriorWakesOnAWeekendFromThreeToEightAndCuckooClockAtOneMinute() {
        // Friday at six is a weekday; Saturday at eight and Sunday at 02:59 are outside the hours.
        wake(at(5, 6), at(4, 8), at(3, 2, 59))
        assertEquals(emptyList<AchievementType>(), checkEarned(WeekendWarrior))
        // Sunday at 07:59, one minute inside the end of the window.
        wake(at(3, 7, 59))
        assertEquals(listOf(WeekendWarrior), checkEarned(WeekendWarrior))

        // A week later: seven wake-ups at minute 15, one of them an hour later, are no cuckoo clock.
        later(8)
        wake(*(1..6).map { at(it, 6, 15) }.toLongArray(), at(0, 7, 15))
        assertEquals(emptyList<AchievementType>(), checkEarned(CuckooClock))
        // now becomes 1 January; the six wake-ups at 06:15 cover 26 to 31 December.
        later(8)
        wake(*(1..6).map { at(it, 6, 15) }.toLongArray())
        assertEquals(emptyList<AchievementType>(), checkEarned(CuckooClock))
        // A seventh day in a row at 06:15 earns it.
        wake(at(0, 6, 15))
        assertEquals(listOf(CuckooClock), checkEarned(CuckooClock))
    }
}
