/*
 * Wraps a long timestamp preference under "first_launch_timestamp". The value is null unless
 * supplied, while the reported default is 0.
 */
package app.prefs.store;

import preference.types.LongPreference;

public final class FirstLaunchTimestampEntry implements LongPreference {
    private final String key;
    private final long defaultValue;
    private Long value;

    public FirstLaunchTimestampEntry() {
        this(null);
    }

    public FirstLaunchTimestampEntry(Long l) {
        this.value = l;
        this.key = "first_launch_timestamp";
        this.defaultValue = 0L;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Long getDefaultValue() {
        return Long.valueOf(this.defaultValue);
    }

    @Override
    public Long getValue() {
        return this.value;
    }

    public void storeValue(Long l) {
        // Overwrites without any check, so a later call replaces an earlier first-launch time.
        this.value = l;
    }

    @Override
    public void setValue(Object obj) {
        storeValue((Long) obj);
    }
}
