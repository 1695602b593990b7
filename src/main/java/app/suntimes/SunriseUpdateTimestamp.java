/*
 * Stores the millisecond time of the last sunrise/sunset update under "lastSunriseUpdateTimestamp"
 * and tells whether that time lies within the past 24 hours of the current clock.
 */
package app.suntimes;

import kotlin.jvm.internal.Intrinsics;

import preference.types.LongPreference;

import java.util.concurrent.TimeUnit;

public final class SunriseUpdateTimestamp implements LongPreference {

    /**
     * Never assigned, so it stays 0 and getDefaultValue boxes 0L.
     */
    private long defaultTimestamp;

    private Long cachedTimestamp;

    private final String key = "lastSunriseUpdateTimestamp";

    public SunriseUpdateTimestamp() {
        this(null);
    }

    public SunriseUpdateTimestamp(Long cachedTimestamp) {
        this.cachedTimestamp = cachedTimestamp;
    }

    @Override
    public Long getDefaultValue() {
        return this.defaultTimestamp;
    }

    @Override
    public Long getValue() {
        return this.cachedTimestamp;
    }

    public final boolean isUpdatedWithinDay() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a timestamp 3,600,000 ms old gives 3,600,000 < 86,400,000, so true; one
        // 90,000,000 ms old gives false; a future timestamp gives a negative gap, so true.
        if (getValue()!= null) {
            Long timestamp = getValue();
            Intrinsics.checkNotNull(timestamp);
            return currentTimeMillis - timestamp.longValue() < TimeUnit.HOURS.toMillis(24);
        } else {
            // With no cached value the default 0 is used, so the gap equals the whole clock
            // reading and the result is false unless the clock reads less than one day past the
            // epoch.
            return currentTimeMillis - getDefaultValue().longValue() < TimeUnit.HOURS.toMillis(24);
        }
    }


    public void setCachedTimestamp(Long cachedTimestamp) {
        this.cachedTimestamp = cachedTimestamp;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setValue(Object o) {
       // The cast needs a Long or null; a boxed Integer throws ClassCastException.
       setCachedTimestamp((Long) o);
    }
}
