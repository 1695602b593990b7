package app.settings;

import preference.types.PreferenceEntry;

/**
 * The first day of the week chosen in settings, under "first_day_of_week" (the key SettingsStore
 * follows): "sunday", "monday", or "default" for the locale's own.
 */
public final class FirstDayOfWeekSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public FirstDayOfWeekSetting() {
        // Starts at the default, so comparing with a freshly read setting always has a value.
        this("default");
    }

    public FirstDayOfWeekSetting(String value) {
        this.value = value;
        this.key = "first_day_of_week";
        this.defaultValue = "default";
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object obj) {
        this.value = (String) obj;
    }
}
