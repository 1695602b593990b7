/*
 * Boolean preference with a fixed key and a true default. It has no valueOrDefault, so callers
 * reading getValue must treat null, meaning not read yet, as the default.
 */
package settings;

import preference.types.BooleanPreference;

/**
 * Whether the moon on the alarm screen answers a touch (it vibrates), the "moonVibrateOnTouch"
 * checkbox in settings. On unless the user turns it off.
 */
public final class MoonSettingsEnabledSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public MoonSettingsEnabledSetting() {
        this(null);
    }

    public MoonSettingsEnabledSetting(Boolean value) {
        this.value = value;
        this.key = "moonVibrateOnTouch";
        this.defaultValue = true;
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
        // The cast fails with ClassCastException for any non-Boolean; null clears the value.
        this.value = (Boolean) obj;
    }
}
