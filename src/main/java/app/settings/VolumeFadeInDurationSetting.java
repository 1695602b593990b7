/*
 * Holds the fade-in length as the string the settings list stores, and gives it as whole seconds.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * How long the volume fade-in takes, the "volume_fadein_duration" list in settings: "20", "40" or
 * "60" seconds. Starts at "20".
 */
public final class VolumeFadeInDurationSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public VolumeFadeInDurationSetting() {
        // Starts with no value, so getValue answers null until the store fills it, while
        // getIntValue already gives the default.
        this(null);
    }

    public VolumeFadeInDurationSetting(String value) {
        this.value = value;
        this.key = "volume_fadein_duration";
        this.defaultValue = "20";
    }

    /**
     * The value as a number of seconds; the default while none has been read. A value that is no
     * number throws NumberFormatException.
     */
    public final int getIntValue() {
        // Falls back to the default string before parsing: null gives 20 and "40" gives 40. The
        // string is parsed again on every call.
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
