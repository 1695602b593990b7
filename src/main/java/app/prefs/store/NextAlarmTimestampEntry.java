/*
 * Long preference under "nextAlarmTs", with a value that is null until given and setters that
 * replace it outright.
 */
package app.prefs.store;

import preference.types.LongPreference;

public final class NextAlarmTimestampEntry implements LongPreference {
    private final String key;
    private final long defaultValue;
    private Long value;

    public NextAlarmTimestampEntry() {
        this(null);
    }

    public NextAlarmTimestampEntry(Long l) {
        this.value = l;
        this.key = "nextAlarmTs";
        // With a default of -1, a stored 0 can be told apart from the default.
        this.defaultValue = -1L;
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
        this.value = l;
    }

    @Override
    public void setValue(Object obj) {
        storeValue((Long) obj);
    }
}
