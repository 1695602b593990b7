/*
 * Holds the vacation-mode switch as a boxed Boolean under a fixed key, for the preference store to
 * read into and write from.
 */
package app.settings;

import preference.types.BooleanPreference;

/**
 * Vacation mode, the "vacationMode" checkbox in settings. Off unless the user turns it on.
 */
public final class VacationModeSetting implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    /**
     * Boxed, so it can be null when built with null; AlarmWidgetRefresher compares it with true,
     * so null counts as off there.
     */
    private Boolean value;

    public VacationModeSetting() {
        this(false);
    }

    public VacationModeSetting(Boolean value) {
        this.value = value;
        this.key = "vacationMode";
        this.defaultValue = false;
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
        this.value = (Boolean) obj;
    }
}
