/*
 * Reads app settings from SharedPreferences and exposes the time-format override and the first day
 * of the week as StateFlows that follow later changes. The constructor seeds each MutableStateFlow
 * from the stored string, converted through SettingValues, and then registers a
 * PreferenceChangeListener. When a change arrives for "time_format_override" or
 * "first_day_of_week", the matching flow is recomputed from the preferences; changes to other keys
 * are ignored. The remaining settings are plain getters and setters with fixed defaults.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import settings.SettingValues;

public final class SettingsStore {
	public static final Companion Companion = new Companion(null);
	public static final int MAX_ITEMS = 8;
	private final StateFlow firstDayOfWeek;
	private final StateFlow timeFormatOverride;
	/**
	 * The listener is kept in a field because SharedPreferences holds listeners only weakly; one
	 * referenced only at registration could be garbage-collected and stop firing.
	 */
	private final SharedPreferences.OnSharedPreferenceChangeListener listener;
	private final SharedPreferences prefs;
	private final MutableStateFlow firstDayOfWeekState;
	/**
	 * The mutable flows are written only here and in handlePreferenceChange; callers receive the
	 * read-only StateFlow views.
	 */
	private final MutableStateFlow timeFormatOverrideState;

	public SettingsStore(SharedPreferences sharedPreferences) {
		Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
		this.prefs = sharedPreferences;
		this.listener = new PreferenceChangeListener(this);
		// Both flows are seeded before the listener is registered, so a change callback never
		// finds a state field still null.
		MutableStateFlow timeFormatState = StateFlowKt.MutableStateFlow(SettingValues.toTimeFormat(getTimeFormatOverrideValue()));
		this.timeFormatOverrideState = timeFormatState;
		this.timeFormatOverride = timeFormatState;
		MutableStateFlow firstDayState = StateFlowKt.MutableStateFlow(SettingValues.toFirstDayOfWeek(getFirstDayOfWeekValue()));
		this.firstDayOfWeekState = firstDayState;
		this.firstDayOfWeek = firstDayState;
		sharedPreferences.registerOnSharedPreferenceChangeListener(this.listener);
	}

	public static void onPreferenceChanged(SettingsStore settingsStore, SharedPreferences sharedPreferences, String str) {
		handlePreferenceChange(settingsStore, sharedPreferences, str);
	}

	private static final void handlePreferenceChange(SettingsStore this$0, SharedPreferences preferences, String str) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// A null key updates neither flow.
		if (str != null) {
			switch (str) {
			case "time_format_override":
				// The value is re-read through the getter instead of from the callback's
				// preferences argument.
				this$0.timeFormatOverrideState.setValue(SettingValues.toTimeFormat(this$0.getTimeFormatOverrideValue()));
				break;
			case "first_day_of_week":
				this$0.firstDayOfWeekState.setValue(SettingValues.toFirstDayOfWeek(this$0.getFirstDayOfWeekValue()));
				break;
			}
		}
	}

	public final boolean isAnalyticsOptIn() {
		return this.prefs.getBoolean("analytics_opt_in", true);
	}

	public final float getChallengeAlarmVolume() {
		// The setting is stored as an integer and divided by 10: the default 5 gives 0.5f, and a
		// stored 8 gives 0.8f.
		return this.prefs.getInt("challengeAlarmVolume", 5) / 10.0f;
	}

	public final boolean isConsentDialogShown() {
		return this.prefs.getBoolean("consentDialogShown", false);
	}

	public final String getFirstDayOfWeekValue() {
		return this.prefs.getString("first_day_of_week", "default");
	}

	public final String getTimeFormatOverrideValue() {
		// Stored as a string even for the default "0", and SettingValues.toTimeFormat converts it.
		return this.prefs.getString("time_format_override", "0");
	}

	public final StateFlow getFirstDayOfWeek() {
		return this.firstDayOfWeek;
	}

	public final boolean isMaterialTimePickerKeyboardMode() {
		return this.prefs.getBoolean("materialTimePickerKeyboardMode", false);
	}

	public final StateFlow getTimeFormat() {
		return this.timeFormatOverride;
	}

	public final boolean isWakeyMaterialTimePicker() {
		return this.prefs.getBoolean("wakeyMaterialTimePicker", false);
	}

	public final void setAnalyticsOptIn(boolean z) {
		// Stored with apply, so the new value is readable at once while the disk write finishes
		// later.
		this.prefs.edit().putBoolean("analytics_opt_in", z).apply();
	}

	public final void setConsentDialogShown(boolean z) {
		this.prefs.edit().putBoolean("consentDialogShown", z).apply();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
