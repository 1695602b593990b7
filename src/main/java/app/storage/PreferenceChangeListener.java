/*
 * Adapter that passes every SharedPreferences change callback, with its key, to
 * SettingsStore.onPreferenceChanged for the owning store, which then refreshes the affected flow.
 */
package app.storage;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final SettingsStore owner;

	public PreferenceChangeListener(SettingsStore settingsStore) {
		this.owner = settingsStore;
	}

	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
		// The key can be null; SettingsStore ignores such calls.
		SettingsStore.onPreferenceChanged(this.owner, sharedPreferences, str);
	}
}
