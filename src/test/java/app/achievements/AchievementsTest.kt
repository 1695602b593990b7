/*
 * Shows that earning needs both the user setting and the remote flag. With only the setting,
 * launching main earns nothing. After the flag is fetched, a second launch awards WeekendWarrior
 * for a past Saturday wake-up.
 */
package app.achievements

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.achievements.catalog.AchievementType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigLoader

@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun earned(type: AchievementType) = runBlocking { app.userAchievementRepository.getUserAchievement(type) }

    /** A wake-up on the last Saturday at 06:30, as dismissing an alarm records it. */
    private fun wokeUpEarlyOnSaturday() {
        // The Saturday among the seven days before today. Joda's dayOfWeek 6 is Saturday, and when
        // today is a Saturday the one a week back is picked.
        val saturday = (1..7).map { LocalDate.now().minusDays(it) }.first { it.dayOfWeek == 6 }
        // 06:30 local time, turned into millis in the default zone.
        runBlocking { app.wakeyActionRepository.logWakeup(saturday.toLocalDateTime(LocalTime(6, 30)).toDateTime().millis) }
    }

    @Test
    fun anEarlyWeekendWakeUpEarnsWeekendWarriorWhenTheRemoteConfigTurnsAchievementsOn() {
        wokeUpEarlyOnSaturday()
        // The user earns achievements (the settings' checkbox); the remote flag is off by default,
        // so starting the main screen checks nothing.
        app.sharedPrefs.edit().putBoolean("achievementsEarningEnabled", true).commit()
        launchMain(app)
        // Lets any start-up work posted to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(earned(AchievementType.WeekendWarrior))

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("flag_achievements_enabled" to true))
        RemoteConfigLoader.fetch(app, null)
        shadowOf(Looper.getMainLooper()).idle()
        launchMain(app)
        // The award may arrive after the launch returns, so the test polls for the row.
        waitUntil("the achievement row") { earned(AchievementType.WeekendWarrior) != null }
    }
}
