/*
 * A boolean preference keyed "snooze_enabled" with the default true. It adds two plain-boolean
 * helpers: defaultValue() for the primitive default, and valueOrDefault for the value with null
 * filled in.
 */
package app.settings;

import preference.types.BooleanPreference;

/**
 * Whether a ringing alarm can be snoozed, the "snooze_enabled" checkbox in settings; the snooze length
 * list shows only while it is checked. On unless the user turns it off.
 */
public final class SnoozeEnabledSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public SnoozeEnabledSetting() {
        this(null);
    }

    public SnoozeEnabledSetting(Boolean value) {
        this.value = value;
        this.key = "snooze_enabled";
        this.defaultValue = true;
    }

    public final boolean defaultValue() {
        return this.defaultValue;
    }

    /**
     * The stored value, or the default while none has been read.
     */
    public final boolean valueOrDefault() {
        // Unboxes the stored value when there is one: null gives true and Boolean.FALSE gives
        // false, so callers never meet a null.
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
        // Casts to Boolean; another type throws ClassCastException.
        this.value = (Boolean) obj;
    }
}
