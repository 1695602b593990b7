/*
 * Holds a per-alarm snooze count as a mutable long preference, keyed by alarm id, with a default
 * of 0.
 */
package app.prefs.store;

import preference.types.LongPreference;

public final class AlarmSnoozeCountEntry implements LongPreference {
    private final String key;
    private final long defaultValue;
    private Long value;

    public AlarmSnoozeCountEntry(int alarmId, Long l) {
        this.value = l;
        // Alarm 3 maps to "alarm_3_snoozeCount". The id is joined as it is, so id -2 gives
        // "alarm_-2_snoozeCount".
        this.key = "alarm_" + alarmId + "_snoozeCount";
        this.defaultValue = 0L;
    }

    public AlarmSnoozeCountEntry(int i) {
        // Starts the count at 0 rather than null.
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
        storeValue((Long) obj);
    }
}
