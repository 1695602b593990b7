/*
 * Change listener that holds one CheckBoxPreference and passes it, the changed preference and the
 * new value to SettingsFragment.onCheckBoxChanged.
 */
package app.settings2;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    public final CheckBoxPreference checkBox;

    public PreferenceChangeHandler(CheckBoxPreference checkBoxPreference) {
        this.checkBox = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // A false result makes the preference library reject the new value.
        return SettingsFragment.onCheckBoxChanged(this.checkBox, preference, obj);
    }
}
