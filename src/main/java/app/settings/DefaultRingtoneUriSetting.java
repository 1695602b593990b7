/*
 * A preference entry with the fixed key "default_ringtone". Only value changes, through setValue,
 * which casts to String, accepts null and throws ClassCastException for any other type.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * The ringtone new alarms play, chosen in settings under "default_ringtone" (the key the settings
 * screen's ringtone preference stores): a ringtone uri; "wakey://NAME" names a built-in tone by its
 * raw resource. Starts at the first built-in tone.
 */
public final class DefaultRingtoneUriSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public DefaultRingtoneUriSetting() {
        // Presets the value to the default uri, so getValue is never null until setValue(null) is
        // called.
        this("wakey://moon_chime");
    }

    public DefaultRingtoneUriSetting(String value) {
        this.value = value;
        this.key = "default_ringtone";
        this.defaultValue = "wakey://moon_chime";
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
