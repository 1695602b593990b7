/*
 * Holds the weather-dismiss delay as the string the settings list stores, and gives it as whole
 * minutes. The key and the default are fixed; only the value changes.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * How many minutes the weather scene stays on the alarm screen after waking up before it closes, the
 * "weather_dismiss" list in the weather settings (R.string.weatherSource). Starts at "1".
 */
public final class WeatherDismissSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public WeatherDismissSetting() {
        // Starts with no value, so getValue is null until the store fills it, while intValue
        // already answers 1.
        this(null);
    }

    public WeatherDismissSetting(String value) {
        this.value = value;
        this.key = "weather_dismiss";
        this.defaultValue = "1";
    }

    public final String defaultValue() {
        return this.defaultValue;
    }

    /**
     * The value as a number of minutes; the default while none has been read. A value that is no
     * number throws NumberFormatException.
     */
    public final int intValue() {
        // Null falls back to "1", giving 1, and a stored "5" gives 5. Nothing is cached, so a
        // setValue shows in the next call.
        return Integer.parseInt(this.value != null ? this.value : this.defaultValue);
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
