/*
 * A boolean preference keyed "showSunriseTime" with the default true. setValue casts to Boolean
 * and throws ClassCastException for any other type.
 */
package app.settings;

import preference.types.BooleanPreference;

/**
 * Whether the time picker shows the day's sunrise and sunset, the "showSunriseTime" checkbox in
 * settings (offered on the Wakey flavor). On by default, as the settings screen shows it.
 */
public final class ShowSunriseTimeSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public ShowSunriseTimeSetting() {
        // Unlike the boolean settings that start at null, the value is preset to true, so getValue
        // gives true before anything is read.
        this(true);
    }

    public ShowSunriseTimeSetting(Boolean value) {
        this.value = value;
        this.key = "showSunriseTime";
        this.defaultValue = true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Boolean getDefaultValue() {
        // Boxes the primitive default to match the type of getValue.
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object obj) {
        this.value = (Boolean) obj;
    }
}
