/*
 * Stateless click listener that passes only the clicked preference to
 * SettingsFragment.onFlushLogsClicked and returns its result.
 */
package app.settings2;

import androidx.preference.Preference;

public final class StaticPreferenceClickHandler implements Preference.OnPreferenceClickListener {
    public StaticPreferenceClickHandler() {
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.onFlushLogsClicked(preference);
    }
}
