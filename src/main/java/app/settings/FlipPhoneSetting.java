/*
 * A preference entry keyed "flip_action" with the default "0". defaultValue() returns the same
 * string as getDefaultValue.
 */
package app.settings;

import preference.types.PreferenceEntry;

/**
 * What turning the ringing phone face down does, the "flip_action" list in settings: "0" nothing,
 * "1" snooze, "2" dismiss (FlipSensorListener). Starts at "0".
 */
public final class FlipPhoneSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public FlipPhoneSetting() {
        // Starts with a null value, so getValue returns null rather than "0" until a read or
        // setValue fills it.
        this(null);
    }

    public FlipPhoneSetting(String value) {
        this.value = value;
        this.key = "flip_action";
        this.defaultValue = "0";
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
        // Casts to String; another type throws ClassCastException.
        this.value = (String) obj;
    }
}
