package app.settings2

import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import app.utils.FlavorUtils

fun SettingsFragment.initSnoozeEnabled() {
    alarmEnabledPreference = b("snooze_enabled") as CheckBoxPreference
    alarmEnabledPreference.K0 { preference, value -> applySnoozeEnabled(this, preference, value) }
    // The third branch passes false and the last passes true; the others leave the preference
    // unchanged.
    FlavorUtils.selectFlavorOrFallback(
            { },
            { },
            { alarmEnabledPreference.T0(false) },
            { },
            { },
            { },
            { alarmEnabledPreference.T0(true) } )

}

private fun applySnoozeEnabled(settings: SettingsFragment, preference: Preference, o: Any?): Boolean {
    // A non-Boolean value throws ClassCastException. The snooze toggle's value goes to
    // alarmVolumePreference, and returning true accepts the change.
    val enabled = o as Boolean
    settings.alarmVolumePreference.T0(enabled)
    return true
}
