package app.settings2

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import app.settings.FirstDayOfWeek
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.dialogs.TimePickerActivityV2
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LookSettingsTest {
    @After
    fun forgetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun darkModeAndMondayFirstReachTheScreens() {
        val s = SettingsScreen()
        s.pick(s.pref(R.string.settingsWeekStart), "monday")
        s.pick(s.pref(R.string.themeId), "dark")

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(s.main.resources.configuration.isNightModeActive)
        // The list's rows are built with this value; the picker lays its weekdays out by it.
        assertEquals(FirstDayOfWeek.Monday, s.app.userPrefsRepository.firstDayOfWeek.value)
        val picker = Robolectric.buildActivity(TimePickerActivityV2::class.java,
            TimePickerActivityV2.newIntent(s.main, -1, 7, 30, "0", HashMap())).setup().get()
        val row = picker.findViewById<FrameLayout>(R.id.weekdays)!!.getChildAt(0) as ViewGroup
        assertEquals(R.id.btn_monday, row.getChildAt(0).id)

        // The next start of the app applies the stored mode again.
        forgetNightMode()
        val next = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(s.app, MainActivity::class.java)).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(next.resources.configuration.isNightModeActive)
    }
}
