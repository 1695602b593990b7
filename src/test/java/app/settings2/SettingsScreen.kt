package app.settings2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings screen as a user reaches it: the app starts, the main screen's menu opens Settings. */
class SettingsScreen {
    val app = ApplicationProvider.getApplicationContext<App>()
    val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup().get()
    val activity: SettingsActivity
    val fragment: SettingsFragment

    init {
        shadowOf(main).clickMenuItem(R.id.menu_settings)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        fragment = activity.supportFragmentManager.findFragmentByTag("pref_tag") as SettingsFragment
    }

    fun <T : Preference> pref(key: String): T = fragment.findPreference<T>(key)!!

    fun <T : Preference> pref(keyRes: Int): T = pref(app.getString(keyRes))

    /** Taps a list row and then the entry holding [value] in the dialog it opens. */
    fun pick(list: ListPreference, value: String) {
        list.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, list.findIndexOfValue(value), 0)
        ShadowLooper.idleMainLooper()
    }

    /** Taps a checkbox row until it shows [checked]. */
    fun check(box: TwoStatePreference, checked: Boolean) {
        if (box.isChecked != checked) box.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Texts the main screen shows (views and Compose nodes), in screen order. */
    fun mainTexts(): List<String> {
        ShadowLooper.idleMainLooper()
        return texts(main.window.decorView)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + node.children.flatMap { nodeTexts(it) }

    /** Runs what waits on the preference manager's worker, then what it posts back. */
    fun settle() {
        app.preferences.executor.submit {}.get()
        ShadowLooper.idleMainLooper()
    }
}
