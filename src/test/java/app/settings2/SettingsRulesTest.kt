/*
 * Checks the rules of the settings screen. Opening it changes no stored value, dependent rows hide
 * with their switch, and list rows summarise their choice. Vacation mode depends on a purchase,
 * and the account rows sign out. Each test builds a SettingsScreen and reads results back through
 * the app's preferences, its repositories and the next activity Robolectric recorded.
 */
package app.settings2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.login.AuthRepository
import app.settings.DayNightThemeSetting
import app.settings.FirstDayOfWeekSetting
import app.settings.FlipPhoneSetting
import app.settings.IncreaseVolumeSetting
import app.settings.ShowSunriseTimeSetting
import app.settings.SilenceAfterSetting
import app.settings.SnoozeAfterSetting
import app.settings.SnoozeCounterSetting
import app.settings.SnoozeEnabledSetting
import app.settings.SnoozeLengthSetting
import app.settings.TimeFormatSetting
import app.settings.VacationModeSetting
import app.settings.VolumeFadeInDurationSetting
import app.settings.WeatherDismissSetting
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInPlayStore
import com.google.firebase.auth.StandInFirebaseAuth
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import settings.DefaultWeatherIconSetting
import settings.MoonSettingsEnabledSetting

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    /**
     * Purchases and the signed-in user are kept in these objects beyond a single test, so they are
     * cleared and the next test starts with no product and no user.
     */
    @After
    fun closeStoreAndSignOut() {
        StandInPlayStore.reset()
        StandInFirebaseAuth.signOut()
    }

    /** Every value the app reads, as it reads it. */
    private fun readAll(app: App): List<Any?> {
        // Each setting is paired with its key, so a changed value names its setting in the failure
        // message; refresh rereads the stored value rather than reusing one read earlier.
        val p = app.preferences
        val store = app.userPrefsRepository
        return listOf(IncreaseVolumeSetting(), VolumeFadeInDurationSetting(), SnoozeEnabledSetting(), SnoozeLengthSetting(),
            SnoozeCounterSetting(), FlipPhoneSetting(), SilenceAfterSetting(), SnoozeAfterSetting(), VacationModeSetting(),
            MoonSettingsEnabledSetting(), DayNightThemeSetting(), TimeFormatSetting(), FirstDayOfWeekSetting(),
            ShowSunriseTimeSetting(), WeatherDismissSetting(), DefaultWeatherIconSetting()).map { it.key to p.refresh(it).value } +
            listOf(store.isAnalyticsOptIn, store.isWakeyMaterialTimePicker, store.isMaterialTimePickerKeyboardMode,
                app.wakeySimplePrefs.isAchievementsEarningEnabled, app.wakeySimplePrefs.isLeaderboardSyncEnabled)
    }

    @Test
    fun openingSettingsStoresTheDefaultsTheAppAlreadyUses() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Read before any screen exists, these are the values the app uses with nothing stored;
        // the screen must not store different ones while opening.
        val before = readAll(app)
        SettingsScreen()
        assertEquals(before, readAll(app))
    }

    @Test
    fun dependentRowsFollowTheirSwitchesAndListsShowTheirChoice() {
        val s = SettingsScreen()
        val fade = s.pref<ListPreference>("volume_fadein_duration")
        val snoozeLength = s.pref<ListPreference>(R.string.volume_alarm)
        // Switching both off hides the rows that depend on them, and switching them back on shows
        // those rows again.
        s.check(s.pref("increaseVolume"), false)
        s.check(s.pref("snooze_enabled"), false)
        assertFalse(fade.isVisible)
        assertFalse(snoozeLength.isVisible)
        s.check(s.pref("increaseVolume"), true)
        s.check(s.pref("snooze_enabled"), true)
        assertTrue(fade.isVisible)
        assertTrue(snoozeLength.isVisible)

        s.pick(fade, "60")
        s.pick(snoozeLength, "15")
        s.pick(s.pref(R.string.settingsWeekStart), "sunday")
        s.pick(s.pref(R.string.modeId), "1")
        // Summaries show the entry, not the stored value: "60" shows as "60 seconds", "sunday" as
        // "Sun", and "1" for the time format as "24-hour".
        assertEquals(listOf("60 seconds", "15 minutes", "Sun", "24-hour"),
            listOf(fade, snoozeLength, s.pref(R.string.settingsWeekStart), s.pref<Preference>(R.string.modeId)).map { it.summary.toString() })
    }

    @Test
    fun vacationModeNeedsThePremiumVersion() {
        val s = SettingsScreen()
        val vacation = s.pref<CheckBoxPreference>("vacationMode")
        // Without a purchase the tap stores nothing and opens the subscription screen instead.
        s.check(vacation, true)
        assertFalse(s.app.preferences.refresh(VacationModeSetting()).value)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(s.activity).nextStartedActivity.component?.className)

        StandInPlayStore.addProduct("minimal_alarm_lifetime", "inapp", StandInPlayStore.DEFAULT_PRICE, StandInPlayStore.DEFAULT_CURRENCY)
        StandInPlayStore.purchase("minimal_alarm_lifetime")
        // Idling delivers the purchase result on the main looper before the row is tapped again.
        ShadowLooper.idleMainLooper()
        s.check(vacation, true)
        assertTrue(s.app.preferences.refresh(VacationModeSetting()).value)
    }

    @Test
    fun accountRowsHandOnToTheSignIn() {
        val s = SettingsScreen()
        val logout = s.pref<Preference>("logout")
        // The logout row stays hidden until a user is signed in, and the sign-in reaches the
        // screen through the main looper.
        assertFalse(logout.isVisible)
        StandInFirebaseAuth.signIn("u1", "user@mail.example", "User")
        ShadowLooper.idleMainLooper()
        assertTrue(logout.isVisible)
        logout.performClick()
        ShadowLooper.idleMainLooper()
        // Logging out both ends the session and hides the row again.
        assertFalse(AuthRepository.isSignedIn || logout.isVisible)

        StandInFirebaseAuth.signIn("u1", "user@mail.example", "User")
        s.pref<Preference>("deleteAccount").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(AuthRepository.isSignedIn)
        assertEquals("https://forms.gle/example-form", shadowOf(s.activity).nextStartedActivity.dataString)
    }
}
