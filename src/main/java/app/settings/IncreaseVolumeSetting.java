/*
 * A boolean preference keyed "increaseVolume" whose default is true. The value is a nullable
 * Boolean that stays null until it is read or set.
 */
package app.settings;

import preference.types.BooleanPreference;

/**
 * Volume fade-in, the "increaseVolume" checkbox in settings: a ringing alarm starts quiet and grows
 * louder over the fade-in duration (VolumeFadeInDurationSetting). On unless the user turns it off.
 */
public final class IncreaseVolumeSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public IncreaseVolumeSetting() {
        this(null);
    }

    public IncreaseVolumeSetting(Boolean value) {
        this.value = value;
        this.key = "increaseVolume";
        this.defaultValue = true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Boolean getDefaultValue() {
        // Boxes the primitive default on each call, so callers get a Boolean that matches
        // getValue.
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object obj) {
        // Casts to Boolean: a String such as "true" throws ClassCastException, and null clears the
        // value.
        this.value = (Boolean) obj;
    }
}
