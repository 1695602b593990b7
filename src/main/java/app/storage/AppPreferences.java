/*
 * Typed getters and setters over a single SharedPreferences instance, with Gson turning the last
 * weather forecast into a JSON string for storage. Barcode label and puzzle entries are kept per
 * alarm: the key is a fixed prefix with the alarm id appended, so alarm 7 uses
 * "barcodeLabelForAlarm7" and "barcodePuzzleForAlarm7". Every write goes through apply, so it
 * returns without waiting for the disk.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse;

import app.utils.FlavorUtils;

import com.google.gson.Gson;

public final class AppPreferences {
	private final Gson gson;
	private final SharedPreferences prefs;

	public AppPreferences(SharedPreferences sharedPrefs, Gson gson) {
		Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
		Intrinsics.checkNotNullParameter(gson, "gson");
		this.prefs = sharedPrefs;
		this.gson = gson;
	}

	public final boolean isAchievementsEarningEnabled() {
		// Until a value is stored, the default follows the build flavor: it is true only when
		// FlavorUtils reports the wakey flavor.
		return this.prefs.getBoolean("achievementsEarningEnabled", FlavorUtils.isWakeyFlavor());
	}

	public final String getBarcodeLabelForAlarm(int alarmId) {
		return this.prefs.getString("barcodeLabelForAlarm" + alarmId, null);
	}

	public final String getBarcodePuzzleForAlarm(int alarmId) {
		return this.prefs.getString("barcodePuzzleForAlarm" + alarmId, null);
	}

	public final OpenWeatherMapResponse getLastForecast() {
		String str = this.prefs.getString("lastForecast", null);
		if (str != null) {
			// The string was written by saveForecast; when nothing is stored the method returns
			// null and never calls Gson.
			return this.gson.fromJson(str, OpenWeatherMapResponse.class);
		}
		return null;
	}

	public final long getLastForecastTime() {
		// Returns 0 when no forecast has been saved.
		return this.prefs.getLong("lastForecastTime", 0L);
	}

	public final boolean isLeaderboardSyncEnabled() {
		return this.prefs.getBoolean("leaderboardSyncEnabled", true);
	}

	public final int getSoundPickerOption() {
		// The stored value is a string resource id, not an index; the default is the id of
		// settingsAddAudioSystemLibrary.
		return this.prefs.getInt("soundPickerOption", R.string.settingsAddAudioSystemLibrary);
	}

	public final boolean isDarkModeTimePicker() {
		return this.prefs.getBoolean("isDarkModeTimePicker", false);
	}

	public final void clearBarcodeForAlarm(int alarmId) {
		// Both of the alarm's keys are removed, each in its own separately applied edit.
		this.prefs.edit().remove("barcodePuzzleForAlarm" + alarmId).apply();
		this.prefs.edit().remove("barcodeLabelForAlarm" + alarmId).apply();
	}

	public final void setBarcodeLabelForAlarm(int alarmId, String label) {
		this.prefs.edit().putString("barcodeLabelForAlarm" + alarmId, label).apply();
	}

	public final void setBarcodePuzzleForAlarm(int alarmId, String puzzle) {
		this.prefs.edit().putString("barcodePuzzleForAlarm" + alarmId, puzzle).apply();
	}

	public final void setDarkModeTimePicker(boolean isDark) {
		this.prefs.edit().putBoolean("isDarkModeTimePicker", isDark).apply();
	}

	public final void saveForecast(OpenWeatherMapResponse forecast, long timestamp) {
		Intrinsics.checkNotNullParameter(forecast, "forecast");
		// The forecast and its timestamp go out in two separate apply calls rather than in one
		// edit.
		this.prefs.edit().putString("lastForecast", this.gson.toJson(forecast)).apply();
		this.prefs.edit().putLong("lastForecastTime", timestamp).apply();
	}

	public final void setSoundPickerOption(int optionResId) {
		this.prefs.edit().putInt("soundPickerOption", optionResId).apply();
	}
}
