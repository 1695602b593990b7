/*
 * Holds one alarm's original start time as a mutable long preference whose key is built from the
 * alarm id. setValue and storeValue both replace the held value, and getDefaultValue stays 0
 * whatever is stored.
 */
package app.prefs.store;

import preference.types.LongPreference;

public final class AlarmOriginalStartEntry implements LongPreference {
    private final String key;
    private final long defaultValue;
    private Long value;

    public AlarmOriginalStartEntry(int alarmId, Long l) {
        this.value = l;
        // For alarm id 7 the key is "alarm_7_original_start", so each alarm gets its own slot.
        this.key = "alarm_" + alarmId + "_original_start";
        this.defaultValue = 0L;
    }

    public AlarmOriginalStartEntry(int i) {
        this(i, 0L);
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
        // An object that is not a Long fails the cast with ClassCastException. Null passes the
        // cast unchanged.
        storeValue((Long) obj);
    }
}
