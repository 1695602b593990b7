/*
 * Sets up the snooze checkbox on a SettingsFragment and stores it in the fragment's
 * alarmEnabledPreference field. Its visibility depends on the build flavor, and each change shows
 * or hides the fragment's alarmVolumePreference to match the new checked value.
 */
@file:JvmName("SnoozePreferences")

package app.settings2

import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import app.utils.FlavorUtils

fun SettingsFragment.initSnoozeEnabled() {
    alarmEnabledPreference = findPreference<Preference>("snooze_enabled") as CheckBoxPreference
    alarmEnabledPreference.setOnPreferenceChangeListener { preference, value -> onSnoozeEnabledChange(this, preference, value) }
    // Only the third branch and the seventh branch touch visibility: the third hides the checkbox
    // and the seventh shows it. The other branches leave it unchanged.
    FlavorUtils.selectFlavorOrFallback(
            { },
            { },
            { alarmEnabledPreference.setVisible(false) },
            { },
            { },
            { },
            { alarmEnabledPreference.setVisible(true) } )

}

fun onSnoozeEnabledChange(settings: SettingsFragment, preference: Preference, o: Any?): Boolean {
    val enabled = o as Boolean
    settings.alarmVolumePreference.setVisible(enabled)
    // Returning true lets the preference keep the new checked value.
    return true
}
