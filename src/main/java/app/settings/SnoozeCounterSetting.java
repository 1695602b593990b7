/*
 * A boolean preference keyed "snoozeCounter" with the default false. The value is a nullable
 * Boolean that stays null until it is read or set.
 */
package app.settings;

import preference.types.BooleanPreference;

/**
 * Whether the alarm screen shows how often this alarm was snoozed, the "snoozeCounter" checkbox in
 * settings (a premium feature). Off unless the user turns it on.
 */
public final class SnoozeCounterSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public SnoozeCounterSetting() {
        this(null);
    }

    public SnoozeCounterSetting(Boolean value) {
        this.value = value;
        this.key = "snoozeCounter";
        this.defaultValue = false;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Boolean getDefaultValue() {
        // Boxes the primitive false on each call to match the Boolean type of getValue.
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object obj) {
        // Casts to Boolean; another type throws ClassCastException, and null clears the value.
        this.value = (Boolean) obj;
    }
}
