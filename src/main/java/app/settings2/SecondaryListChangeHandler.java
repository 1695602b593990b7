/*
 * Change listener that holds one ListPreference and passes it, the changed preference and the new
 * value to SettingsFragment.onEntrySummaryChanged, not to the static variant.
 */
package app.settings2;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class SecondaryListChangeHandler implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;

    public SecondaryListChangeHandler(ListPreference listPreference) {
        this.listPreference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // A false result makes the preference library reject the new value.
        return SettingsFragment.onEntrySummaryChanged(this.listPreference, preference, obj);
    }
}
