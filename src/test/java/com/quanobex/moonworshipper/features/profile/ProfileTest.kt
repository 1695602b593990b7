/*
 * Checks that the profile screen, opened from the main screen's drawer, shows the signed-in user's
 * name, email and leaderboard points, and that a nickname edit reaches the server. The leaderboard
 * server is seeded for the same user id that is signed in, so the profile's texts can be checked
 * against it. The edit is saved through the Compose editor. The test polls the server for the new
 * name before checking the screen again. `reset` runs after every test, once the server's `use`
 * block has closed it.
 */
package com.quanobex.moonworshipper.features.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() = reset()

    @Test
    fun theDrawersProfileShowsTheSignedInUsersNameAndStatsAndARenameReachesTheLeaderboard() = leaderboard().use { server ->
        accounts(true)
        // Seeded before the screen opens, so the "40" the screen must show comes from this entry
        // for the same user id that the sign-in below uses.
        server.updateScore("u-3", "Jo", 40)
        StandInFirebaseAuth.signIn("u-3", "jo@example.com", "Jo")
        val profile = fromDrawer(launchMain(app), R.id.nav_profile, ProfileActivity::class.java)
        compose.shows(profile, "Jo", "jo@example.com", "Email", "40", "Points", "Jo", "Nickname")

        compose.onNodeWithText("Edit profile").performClick()
        // The edit form's only node with a set-text action is taken as the nickname field; onNode
        // fails if more than one node matches.
        compose.onNode(hasSetTextAction()).performTextReplacement("Joanna")
        compose.onNodeWithText("Save").performClick()
        // Saving reaches the server off the test thread, so the server is polled before the screen
        // is checked for the new name.
        waitUntil("the new nickname on the server") { server.nickname("u-3") == "Joanna" }
        compose.shows(profile, "Joanna", "Edit profile")
    }
}
