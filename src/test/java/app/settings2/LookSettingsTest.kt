/*
 * Changes look-and-feel settings on the Settings screen and checks that they reach other screens.
 * The first test covers the 24-hour format in the list and the row's time picker. The second
 * covers the dark theme and the Monday week start, checked in the night mode, the stored first day
 * and the picker's weekday row. SettingsScreen drives the preferences and also holds the main
 * screen and the app as main and app. Changing the default night mode makes AppCompat recreate
 * every screen it tracks, so its private list is cleared before and after each test, and the mode
 * is reset afterwards.
 */
package app.settings2

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import app.settings.FirstDayOfWeek
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.dialogs.TimePickerActivityV2
import com.quanobex.moonworshipper.ui.main.MainActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.timepicker.MaterialTimePicker
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.alarm.Ringing
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent

@RunWith(RobolectricTestRunner::class)
class LookSettingsTest {
    /**
     * AppCompat recreates every screen it still holds when the night mode changes, those that
     * earlier tests left behind too; it forgets them, so only this test's screens follow.
     */
    @Before
    fun forgetOtherScreens() {
        // Reaches AppCompatDelegate's private static set of delegates by reflection and clears it.
        val screens = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (screens.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun forgetNightMode() {
        // Clears the list again so this test's screens are not recreated when the mode is reset on
        // the next line.
        forgetOtherScreens()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /** 24-hour time chosen in Settings reaches, back on the same main screen, the list and the time picker a row opens. */
    @Test
    fun timeFormatReachesTheRowsTimePicker() {
        // Stores one alarm at 19:45 and grants the alarm permissions before the screens open.
        StartApp.storeAlarms(ApplicationProvider.getApplicationContext(), "19:45")
        AlarmEditingSupport.grantAlarmPermissions()
        val s = SettingsScreen()
        // The test expects picking "1" for the time format to show 24-hour times; a 12-hour list
        // would show 7:45.
        s.pick(s.pref(R.string.modeId), "1")
        // Finishing Settings returns to the same main screen, which must pick up the change.
        s.activity.finish()
        // The list refreshes asynchronously, so the check is retried until it holds.
        Ringing.eventually { assertTrue("19:45" in s.mainTexts()) }
        // Tapping the row's time opens the time picker, which is later found by its "timePicker"
        // tag.
        StartApp.tapText(s.main.window.decorView, "19:45")
        // The picker shows the hour as 19 on the 24-hour dial (7 on the 12-hour one).
        Ringing.eventually { assertTrue((s.main.supportFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker?)
            ?.dialog?.let { "19" in StartApp.visibleTexts(it.window!!.decorView) } == true) }
    }

    @Test
    fun darkModeAndMondayFirstReachTheScreens() {
        val s = SettingsScreen()
        s.pick(s.pref(R.string.settingsWeekStart), "monday")
        s.pick(s.pref(R.string.themeId), "dark")

        // Picking dark sets AppCompat's default mode at once.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(s.main.resources.configuration.isNightModeActive)
        // The list's rows are built with this value; the picker lays its weekdays out by it.
        assertEquals(FirstDayOfWeek.Monday, s.app.userPrefsRepository.firstDayOfWeek.value)
        // Opens the time picker directly, with id -1 and 7:30, to inspect its weekday layout.
        val picker = Robolectric.buildActivity(TimePickerActivityV2::class.java,
            TimePickerActivityV2.newIntent(s.main, -1, 7, 30, "0", HashMap())).setup().get()
        // The weekdays frame's first child is the row of day buttons, and its first button must be
        // Monday's.
        val row = picker.findViewById<FrameLayout>(R.id.weekdays)!!.getChildAt(0) as ViewGroup
        assertEquals(R.id.btn_monday, row.getChildAt(0).id)

        // The next start of the app applies the stored mode again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // A fresh main screen, built after the default mode was cleared, must apply the stored
        // dark mode again.
        val next = Robolectric.buildActivity(MainActivity::class.java,
            launcherIntent(s.app)).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(next.resources.configuration.isNightModeActive)
    }
}
