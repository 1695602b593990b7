/*
 * Runs the app under Robolectric against a leaderboard server opened per test, signs a user in,
 * and uses Compose text lookups to check that earned achievements reach the server score, the
 * achievements screens and the ranked board. Each test opens the server with use so it is closed
 * when the test ends, and reset runs after every test so account state does not carry over.
 * Syncing happens asynchronously after launchMain, so score checks poll with waitUntil before
 * asserting.
 */
package com.quanobex.moonworshipper.features.achievements.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import app.achievements.model.UserAchievement
import com.google.firebase.auth.StandInFirebaseAuth
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.features.AccountsSupport.accounts
import com.quanobex.moonworshipper.features.AccountsSupport.app
import com.quanobex.moonworshipper.features.AccountsSupport.fromDrawer
import com.quanobex.moonworshipper.features.AccountsSupport.leaderboard
import com.quanobex.moonworshipper.features.AccountsSupport.reset
import com.quanobex.moonworshipper.features.AccountsSupport.shows
import com.quanobex.moonworshipper.features.AccountsSupport.started
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen shows every achievement of the catalog at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LeaderboardTest {
    /**
     * The rule starts no activity itself; the helpers launch them, and the rule only lets text
     * queries reach their Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() = reset()

    @Test
    fun anEarnedAchievementIsListedAndItsPointsRankTheSignedInUserOnTheLeaderboard() = leaderboard().use { server ->
        accounts(true)
        server.updateScore("u-a", "Ada", 100)
        server.updateScore("u-b", "Bob", 5)
        StandInFirebaseAuth.signIn("u-4", "lee@example.com", "Lee")
        // Earning is on (the settings' checkbox) and a dismissed alarm logged a wake-up at 06:30 last Saturday.
        app.sharedPrefs.edit().putBoolean("achievementsEarningEnabled", true).commit()
        // The days one to seven back cover each weekday exactly once, so exactly one is day 6,
        // which is Saturday in Joda's numbering where Monday is 1; today is excluded, so the
        // wake-up always lies in the past.
        val saturday = (1..7).map { LocalDate.now().minusDays(it) }.first { it.dayOfWeek == 6 }
        runBlocking { app.wakeyActionRepository.logWakeup(saturday.toLocalDateTime(LocalTime(6, 30)).toDateTime().millis) }

        val main = launchMain(app)
        waitUntil("the score on the server") { server.score("u-4") > 0 }
        // Ten points is the same value later shown as "10 pts" for Weekend Warrior.
        assertEquals(10, server.score("u-4"))

        val mine = fromDrawer(main, R.id.nav_achievements, UserAchievementsActivity::class.java)
        compose.shows(mine, "Weekend Warrior", "10 pts")
        compose.onNodeWithText("Possible Achievements").performClick()
        val all = started(mine, AchievementsActivity::class.java)
        compose.shows(all, "Weekend Warrior", "Woke up between three and eight on a weekend", "Achieved: moments ago")

        val board = fromDrawer(main, R.id.nav_leaderboard, LeaderboardActivity::class.java)
        // Scores sort descending: Ada 100, Lee 10, Bob 5, so the signed-in user ranks between the
        // two seeded entries.
        compose.shows(board, "1", "Ada", "100", "2", "Lee", "10", "3", "Bob", "5")
    }

    @Test
    fun anEarnedAchievementThatLeftTheCatalogDoesNotStopTheOthersSyncing() = leaderboard().use { server ->
        accounts(true)
        StandInFirebaseAuth.signIn("u-5", "kim@example.com", "Kim")
        // An achievement of an older version (id 99) is stored before one that the catalog has.
        runBlocking {
            // Id 99 is stored first, and the final score must equal CuckooClock's points alone, so
            // the unknown entry adds nothing and must not block the later one.
            app.userAchievementRepository.insert(UserAchievement(0, 99, 1L, false, true))
            app.userAchievementRepository.insert(UserAchievement(0, AchievementType.CuckooClock.id, 2L, false, true))
        }
        launchMain(app)
        waitUntil("the score on the server") { server.score("u-5") > 0 }
        assertEquals(AchievementCatalog.cuckooClock().points, server.score("u-5"))
    }

    @Test
    fun aServerThatDoesNotAnswerShowsTheErrorWithRetryAndASignedOutUserTheLoginButton() {
        accounts(true)
        // The server is closed before launch, so the leaderboard request gets no answer; nobody
        // signs in here, so the login button shows as well.
        leaderboard().close()
        val board = fromDrawer(launchMain(app), R.id.nav_leaderboard, LeaderboardActivity::class.java)
        compose.shows(board, "Something went wrong", "Try again", "Log in")
    }
}
