/*
 * Steps shared by the premium tests: opening screens and keeping their controllers, finding the
 * screen a tap started, reaching a settings row, and setting the free-alarm limit through remote
 * config. Every screen opened through open() is recorded in one list, and tearDown closes them
 * newest first, then empties StandInPlayStore and resets the free limit. Tests call startMain or
 * open first, then started() or settingsRow, and tearDown from @After.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.app.Activity
import android.content.Intent
import androidx.preference.Preference
import app.settings2.SettingsFragment
import com.android.billingclient.api.StandInPlayStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.alarm.register.close
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.app
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigLoader

/** Shared steps of the premium tests. */
object PremiumSupport {
    /**
     * Controllers in the order they were opened, so tearDown can close the newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Remote config sets the free-alarm limit (key maximum_free_alarms); the app fetches it again. */
    fun freeAlarms(limit: Int) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("maximum_free_alarms" to limit))
        // Makes the app load remote config again, so the new default takes effect without a
        // restart.
        RemoteConfigLoader.fetch(app, null)
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is recorded so
     * tearDown can close it.
     */
    fun <A : Activity> open(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** The main screen from the launcher intent (the consent screen it opens at the start set aside). */
    fun startMain(): MainActivity = open(MainActivity::class.java, StartApp.launcherIntent(app))
        .also { shadowOf(it).clearNextStartedActivities() }

    /** The class name of the screen [activity] started last. */
    fun started(activity: Activity): String = generateSequence { shadowOf(activity).nextStartedActivity }.last().component!!.className

    /** The settings row [key], reached through the main screen's menu. */
    fun settingsRow(main: MainActivity, key: String): Pair<SettingsActivity, Preference> {
        shadowOf(main).clickMenuItem(R.id.menu_settings)
        // Builds the settings screen from the very intent the menu click started.
        val settings = open(SettingsActivity::class.java, shadowOf(main).nextStartedActivity)
        // Lets the fragment transaction commit before the fragment is looked up by its tag.
        ShadowLooper.idleMainLooper()
        // The !! fails the test at once if the settings screen has no row with that key.
        return settings to (settings.supportFragmentManager.findFragmentByTag("pref_tag") as SettingsFragment).findPreference<Preference>(key)!!
    }

    /**
     * Ends a test: closes the screens it opened (Compose work left pending stalls the next test's
     * screens), empties the store and puts back the app's own free-alarm limit (remote_config_defaults.xml).
     */
    fun tearDown() {
        // Each close is guarded, so one screen that fails to close does not keep the others open.
        opened.reversed().forEach { runCatching { close(it) } }
        opened.clear()
        StandInPlayStore.reset()
        // Goes through the same remote-config path a test uses, so the next test starts from a
        // known limit.
        freeAlarms(999)
    }
}
