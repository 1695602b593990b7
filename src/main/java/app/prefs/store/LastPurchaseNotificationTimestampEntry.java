/*
 * Mutable long preference under "last_purchase_notification_timestamp", with a default of 0 and a
 * value that is null until given.
 */
package app.prefs.store;

import preference.types.LongPreference;

public final class LastPurchaseNotificationTimestampEntry implements LongPreference {
    private final String key;
    private final long defaultValue;
    private Long value;

    public LastPurchaseNotificationTimestampEntry() {
        this(null);
    }

    public LastPurchaseNotificationTimestampEntry(Long l) {
        this.value = l;
        this.key = "last_purchase_notification_timestamp";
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
        this.value = l;
    }

    @Override
    public void setValue(Object obj) {
        // The generic entry point casts and hands off to storeValue, so both write paths share one
        // assignment.
        storeValue((Long) obj);
    }
}
