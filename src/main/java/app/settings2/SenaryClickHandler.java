/*
 * Click listener bound to one SettingsFragment that passes the fragment and the clicked preference
 * to SettingsFragment.onLogoutClicked.
 */
package app.settings2;

import androidx.preference.Preference;

public final class SenaryClickHandler implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public SenaryClickHandler(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The result tells the library whether the click was handled.
        return SettingsFragment.onLogoutClicked(this.owner, preference);
    }
}
