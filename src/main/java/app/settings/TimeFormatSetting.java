/*
 * Holds the stored clock-format choice as a string and turns it into a 24-hour yes or no for the
 * screens that draw times. The key and the default are fixed when the object is built; only the
 * value changes, through setValue when the preference store reads it. is24HourFormat reads the
 * value on every call, so a later setValue changes its answer without a new object.
 */
package app.settings;

import android.content.Context;
import android.text.format.DateFormat;

import preference.types.PreferenceEntry;

/**
 * The clock format chosen in settings, under "time_format_override" (the key SettingsStore
 * follows): "0" keeps the device's format, "1" is 24-hour and "2" 12-hour time.
 */
public final class TimeFormatSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    /**
     * Null only when built with null; is24HourFormat then follows the device.
     */
    private String value;

    public TimeFormatSetting() {
        // Starts at the default, so a setting not yet read still holds a usable format.
        this("0");
    }

    public TimeFormatSetting(String value) {
        this.value = value;
        this.key = "time_format_override";
        this.defaultValue = "0";
    }

    /**
     * True for "1", false for "2"; any other value follows the device's 24-hour setting.
     */
    public final boolean is24HourFormat(Context context) {
        String format = getValue();
        if ("1".equals(format)) {
            return true;
        }
        if ("2".equals(format)) {
            return false;
        }
        // Reached for "0", for null and for any unknown string such as "3", so a stray stored
        // value still gets a clock format.
        return DateFormat.is24HourFormat(context);
    }

    public final String defaultValue() {
        return this.defaultValue;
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
