/*
 * Carries the key "themeId" with the default "light". The no-argument constructor leaves value
 * null, meaning nothing has been read yet, and setValue casts to String, so any other type throws
 * ClassCastException.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * Day or night look, the theme list in settings: "light", "dark" or "system".
 */
public final class DayNightThemeSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public DayNightThemeSetting() {
        this(null);
    }

    public DayNightThemeSetting(String value) {
        this.value = value;
        this.key = "themeId";
        this.defaultValue = "light";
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
        // A null passes the cast and clears the value.
        this.value = (String) obj;
    }
}
