/*
 * Adds two settings to the main preferences model and reloads both through
 * PreferenceManager.refresh each time loadPreferences runs. While reloading the first-day-of-week
 * setting it compares old and new values and sets valueChanged when they differ; nothing in this
 * class clears that flag.
 */
package mainscreen;

import app.settings.FirstDayOfWeekSetting;
import app.settings.VacationModeSetting;

import kotlin.jvm.internal.Intrinsics;

import app.main.MainPrefsModel;

import preference.PreferenceManager;

public final class StoredSettingsPreferences extends MainPrefsModel {
    private boolean valueChanged;
    private FirstDayOfWeekSetting storedValue = new FirstDayOfWeekSetting();
    private VacationModeSetting settings = new VacationModeSetting();

    private final void checkChanged(PreferenceManager preferenceManager) {
        // The old value is captured before refresh replaces storedValue; a null value on either
        // side throws from checkNotNull.
        String value = this.storedValue.getValue();
        Intrinsics.checkNotNull(value);
        FirstDayOfWeekSetting storedValue = (FirstDayOfWeekSetting) preferenceManager.refresh(this.storedValue);
        this.storedValue = storedValue;
        String value2 = storedValue.getValue();
        Intrinsics.checkNotNull(value2);
        if (!value2.contentEquals(value)) {
            this.valueChanged = true;
        }
    }

    @Override // app.main.MainPrefsModel
    protected void loadPreferences(PreferenceManager preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // The superclass loads first, then the two settings here are refreshed.
        super.loadPreferences(preferences);
        this.settings = (VacationModeSetting) preferences.refresh(this.settings);
        checkChanged(preferences);
    }

    public final VacationModeSetting getSettings() {
        return this.settings;
    }
}
