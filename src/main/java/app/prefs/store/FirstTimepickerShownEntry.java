/*
 * Boolean preference under "first_timepicker_show" whose held value and default differ on a fresh
 * instance.
 */
package app.prefs.store;

import preference.types.BooleanPreference;

public final class FirstTimepickerShownEntry implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public FirstTimepickerShownEntry() {
        // The no-argument form starts the value at false while getDefaultValue reports true.
        // getValue and getDefaultValue therefore give different answers until setValue or
        // storeValue runs.
        this(false);
    }

    public FirstTimepickerShownEntry(Boolean bool) {
        this.value = bool;
        this.key = "first_timepicker_show";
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

    public void storeValue(Boolean bool) {
        this.value = bool;
    }

    @Override
    public void setValue(Object obj) {
        storeValue((Boolean) obj);
    }
}
