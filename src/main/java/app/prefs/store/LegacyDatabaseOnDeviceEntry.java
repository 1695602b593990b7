/*
 * Boolean flag under "prefsdatabase_on_device", with a default of false and a value that is null
 * unless given. The key differs from "database_on_device" only by a leading "prefs", so the two
 * flags are stored under separate keys.
 */
package app.prefs.store;

import preference.types.BooleanPreference;

public final class LegacyDatabaseOnDeviceEntry implements BooleanPreference {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public LegacyDatabaseOnDeviceEntry() {
        this(null);
    }

    public LegacyDatabaseOnDeviceEntry(Boolean bool) {
        this.value = bool;
        this.key = "prefsdatabase_on_device";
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
        storeValue((Boolean) obj);
    }
}
