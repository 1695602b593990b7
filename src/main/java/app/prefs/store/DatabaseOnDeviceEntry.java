/*
 * Holds a mutable boolean under "database_on_device" with a default of false. The no-argument
 * constructor leaves the held value null, so a reader of getValue has to handle null or fall back
 * to getDefaultValue.
 */
package app.prefs.store;

import preference.types.BooleanPreference;

public final class DatabaseOnDeviceEntry implements BooleanPreference {
    private final boolean defaultValue;
    private final String key;
    private Boolean value;

    public DatabaseOnDeviceEntry() {
        this(null);
    }

    public DatabaseOnDeviceEntry(Boolean bool) {
        this.value = bool;
        this.key = "database_on_device";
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

    public void storeValue(Boolean bool) {
        this.value = bool;
    }

    @Override
    public void setValue(Object obj) {
        // Casting to Boolean lets null through. Any other type throws ClassCastException.
        storeValue((Boolean) obj);
    }
}
