/*
 * Wraps the settings screen as a user reaches it: MainActivity is launched, its Settings menu item
 * is tapped, and the recorded SettingsActivity intent is started. The init block must run in that
 * order. The helpers then find rows by key and tap them. They also drain the main looper and the
 * preference worker, so stored values and UI updates are in place before a test asserts.
 */
package app.settings2

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent
import com.quanobex.moonworshipper.StartApp.Companion.visibleTexts
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings screen as a user reaches it: the app starts, the main screen's menu opens Settings. */
class SettingsScreen {
    val app = ApplicationProvider.getApplicationContext<App>()
    val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java, launcherIntent(app)).setup().get()
    val activity: SettingsActivity
    val fragment: SettingsFragment

    init {
        // Cleared first, so file-provider URIs built while the screen starts point at this test's
        // cache directory.
        forgetFileProviderRoots()
        shadowOf(main).clickMenuItem(R.id.menu_settings)
        // Started intents are pulled one by one until the Settings one appears; if none is left,
        // the sequence ends and first throws NoSuchElementException.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Idling lets the activity add its fragment before the fragment is looked up by tag.
        ShadowLooper.idleMainLooper()
        fragment = activity.supportFragmentManager.findFragmentByTag("pref_tag") as SettingsFragment
    }

    /**
     * Throws when no row has the key, so a renamed key fails here rather than later.
     */
    fun <T : Preference> pref(key: String): T = fragment.findPreference<T>(key)!!

    fun <T : Preference> pref(keyRes: Int): T = pref(app.getString(keyRes))

    /** Taps a list row and then the entry holding [value] in the dialog it opens. */
    fun pick(list: ListPreference, value: String) {
        list.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The click position is the value's index among the list's entries, so value must be one
        // of the entry values.
        dialog.listView.performItemClick(null, list.findIndexOfValue(value), 0)
        ShadowLooper.idleMainLooper()
    }

    /** Taps a checkbox row until it shows [checked]. */
    fun check(box: TwoStatePreference, checked: Boolean) {
        // Calling with the current state taps nothing and only idles the looper.
        if (box.isChecked != checked) box.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Texts the main screen shows (views and Compose nodes), in screen order. */
    fun mainTexts(): List<String> {
        ShadowLooper.idleMainLooper()
        return visibleTexts(main.window.decorView)
    }

    /** Runs what waits on the preference manager's worker, then what it posts back. */
    fun settle() {
        // get blocks until the worker has run the empty task; idling afterwards runs what the
        // worker posted to the main thread.
        app.preferences.executor.submit {}.get()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        /**
         * FileProvider keeps each authority's roots in a static map, so a second test in the same
         * sandbox would get the first one's cache directory; the map is emptied for each test.
         */
        fun forgetFileProviderRoots() {
            val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            // The map is reached by reflection and locked while it is emptied.
            synchronized(cache.get(null)!!) { (cache.get(null) as HashMap<*, *>).clear() }
        }
    }
}
