/*
 * Adapts a SettingsFragment into a preference change listener. Each change goes, together with the
 * fragment, to SnoozePreferences.onSnoozeEnabledChange, whose boolean result decides whether the
 * new value is kept.
 */
package app.settings2;

import androidx.preference.Preference;

public final class SettingsChangeForwarder implements  Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public SettingsChangeForwarder(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) { return SnoozePreferences.onSnoozeEnabledChange(fragment, preference, newValue); }

}
