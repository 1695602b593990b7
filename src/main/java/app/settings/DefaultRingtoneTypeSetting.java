/*
 * Key, default and value sit in plain fields. The key and default never change after construction,
 * while setValue replaces the value through a cast to String.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * The type of the default ringtone, stored beside it under "default_ringtone_type": "wakey" for
 * a built-in tone, otherwise the picker tab it came from. Starts at "wakey", with the first
 * built-in tone.
 */
public final class DefaultRingtoneTypeSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public DefaultRingtoneTypeSetting() {
        // Presets the value to the default, so getValue gives "wakey" before anything is read,
        // unlike the settings built with null.
        this("wakey");
    }

    public DefaultRingtoneTypeSetting(String value) {
        this.value = value;
        this.key = "default_ringtone_type";
        this.defaultValue = "wakey";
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
