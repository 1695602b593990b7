/*
 * Int preference under "key_launch_count" with a default of 0. The held value may be null until it
 * is set.
 */
package app.prefs.store;

import preference.types.IntPreference;

public final class LaunchCountEntry implements IntPreference {
    private final String key;
    private final int defaultValue;
    private Integer value;

    public LaunchCountEntry() {
        this(null);
    }

    public LaunchCountEntry(Integer num) {
        this.value = num;
        this.key = "key_launch_count";
        this.defaultValue = 0;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Integer getDefaultValue() {
        return Integer.valueOf(this.defaultValue);
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    public void storeValue(Integer num) {
        // No increment happens here. A new count replaces the old one outright.
        this.value = num;
    }

    @Override
    public void setValue(Object obj) {
        storeValue((Integer) obj);
    }
}
