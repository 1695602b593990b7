/*
 * Click listener bound to one SettingsFragment that passes the fragment and the clicked preference
 * to SettingsFragment.onSubscriptionsClicked.
 */
package app.settings2;

import androidx.preference.Preference;

public final class OctonaryClickHandler implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public OctonaryClickHandler(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The result tells the library whether the click was handled.
        return SettingsFragment.onSubscriptionsClicked(this.owner, preference);
    }
}
