/*
 * Boolean preference with a fixed key and a false default. The value stays null until one is read
 * or set, and valueOrDefault hides that null from callers.
 */
package settings;

import preference.types.BooleanPreference;

/**
 * Whether the alarm screen shows the plain default weather icon instead of the one for the forecast,
 * the "defaultWeatherIcon" checkbox in the weather settings. Off unless the user turns it on.
 */
public final class DefaultWeatherIconSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    /**
     * Null means not read yet, and getValue passes that on as is.
     */
    private Boolean value;

    public DefaultWeatherIconSetting() {
        this(null);
    }

    public DefaultWeatherIconSetting(Boolean value) {
        this.value = value;
        this.key = "defaultWeatherIcon";
        this.defaultValue = false;
    }

    /**
     * The stored value, or the default while none has been read.
     */
    public final boolean valueOrDefault() {
        return this.value != null ? this.value : this.defaultValue;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Boolean getDefaultValue() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object obj) {
        // A non-Boolean argument throws ClassCastException; null returns the setting to its unread
        // state.
        this.value = (Boolean) obj;
    }
}
