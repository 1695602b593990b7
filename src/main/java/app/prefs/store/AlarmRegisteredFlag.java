/*
 * Keeps a single long flag under "alarm_registered_flag" with a default of 0. Every constructor
 * path ends in the one-argument constructor. The no-argument form sets the mask bit, so the value
 * begins as 0 rather than null.
 */
package app.prefs.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

import preference.types.LongPreference;

public final class AlarmRegisteredFlag implements LongPreference {
    private final String key;
    private final long defaultValue;
    private Long value;

    public AlarmRegisteredFlag() {
        // The null passed for the value is ignored, because mask 1 selects 0.
        this(null, 1, null);
    }

    public AlarmRegisteredFlag(Long l) {
        this.value = l;
        this.key = "alarm_registered_flag";
        this.defaultValue = 0L;
    }

    // Bit 0 of the mask means the value argument was omitted and falls back to 0.
    public AlarmRegisteredFlag(Long l, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? Long.valueOf(0L) : l);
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
        // A non-Long argument throws ClassCastException. Null is stored as null.
        storeValue((Long) obj);
    }
}
