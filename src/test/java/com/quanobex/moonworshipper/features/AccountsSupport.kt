/*
 * Shared steps for the sign-in, profile and leaderboard tests, all using the one App from
 * ApplicationProvider. accounts sets both account flags through remote config and applies them,
 * and leaderboard starts a local server and stores its URL in the shared prefs. started and
 * fromDrawer follow activity starts, and shows waits until texts appear in order. Tests call reset
 * afterwards, so that sign-in and the flags do not leak into the next test.
 */
package com.quanobex.moonworshipper.features

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.StandInFirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.main.MainActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigLoader
import servers.LeaderboardServer

/** Shared steps of the sign-in, profile and leaderboard tests. */
object AccountsSupport {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Accounts on or off as the remote config turns them: achievements and the login prompt. */
    fun accounts(on: Boolean) {
        // Both flags always take the same value, so achievements and the login prompt switch on
        // and off together.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("flag_achievements_enabled" to on, "flag_login_required" to on))
        RemoteConfigLoader.fetch(app, null)
        // Runs the main-thread work queued by setting defaults and fetching before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The leaderboard replacement, with the app pointed at it. */
    fun leaderboard() = LeaderboardServer().also { app.sharedPrefs.edit().putString("leaderboard_server_url", it.url).commit() }

    /** Undoes what a test set in the process-wide stand-ins. */
    fun reset() {
        StandInFirebaseAuth.signOut()
        accounts(false)
    }

    /** Builds the activity of class [cls] that [from] started last. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes each intent it returns, so intents for other classes are
        // dropped. The sequence ends at null, and first() throws if no intent for cls was started.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == cls.name }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the main screen's drawer item [item] and builds the screen it opens. */
    fun <T : Activity> fromDrawer(main: MainActivity, item: Int, cls: Class<T>): T {
        // Runs the menu item's action as a tap on it would.
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(item, 0)
        return started(main, cls)
    }

    /** Waits until [activity] shows all of [texts] in this order (other texts may stand between). */
    fun ComposeTestRule.shows(activity: Activity, vararg texts: String) = try {
        waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            // Compose sends the writes made outside a composition from a loop it starts once per
            // process, on the first test's looper; later tests in the same sandbox send them here.
            Snapshot.sendApplyNotifications()
            var rest = StartApp.visibleTexts(activity.window.decorView)
            // Each text is searched only after the previous match. For example, with shown [a, b,
            // c] and texts (b, c), b is found at index 1, which leaves [c], and then c is found.
            // all() stops at the first missing text.
            texts.all { text -> rest.indexOf(text).let { if (it >= 0) rest = rest.drop(it + 1); it >= 0 } }
        }
    } catch (e: ComposeTimeoutException) {
        // Replaces the timeout with the expected texts and the texts actually shown.
        throw AssertionError("${texts.toList()} not in ${StartApp.visibleTexts(activity.window.decorView)}")
    }
}
