/*
 * Holds a long timestamp under "alarm_obbelia_timestamp" and answers whether it still lies in the
 * future. isObbeliaActive reads the held value, not the default. A null value from the
 * one-argument constructor or from setValue makes it throw.
 */
package app.prefs.store;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import preference.types.LongPreference;

public final class ObbeliaAlarmTimestampEntry implements LongPreference {
    public static final Companion Companion = new Companion(null);
    public static final int slotCount = 8;
    private final String key;
    private final long defaultValue;
    private Long value;

    public ObbeliaAlarmTimestampEntry() {
        // Starts at 0, not null, so isObbeliaActive on a fresh instance reads 0 and reports
        // inactive.
        this(0L);
    }

    public ObbeliaAlarmTimestampEntry(Long l) {
        this.value = l;
        this.key = "alarm_obbelia_timestamp";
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

    /**
     * Active means strictly later than now. A value of 0 or below is inactive, and so is a
     * timestamp equal to System.currentTimeMillis(). With now at 1000, 1500 is active, while 1000
     * and -5 are not.
     */
    public final boolean isObbeliaActive() {
        Long l = getValue();
        // Throws NullPointerException when no value is held.
        Intrinsics.checkNotNull(l);
        if (l.longValue() > 0) {
            Long current = getValue();
            Intrinsics.checkNotNull(current);
            if (current.longValue() > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    public void storeValue(Long l) {
        this.value = l;
    }

    @Override
    public void setValue(Object obj) {
        storeValue((Long) obj);
    }

    /**
     * Has no members. The static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
