/*
 * Int preference under "last_edited_alarm_id" with a default of -1. The no-argument constructor
 * leaves the held Integer null, and setValue and storeValue replace it.
 */
package app.prefs.store;

import preference.types.IntPreference;

public final class LastEditedAlarmIdEntry implements IntPreference {
    private final String key;
    private final int defaultValue;
    private Integer value;

    public LastEditedAlarmIdEntry() {
        this(null);
    }

    public LastEditedAlarmIdEntry(Integer num) {
        this.value = num;
        this.key = "last_edited_alarm_id";
        this.defaultValue = -1;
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
        this.value = num;
    }

    @Override
    public void setValue(Object obj) {
        // A non-Integer argument throws ClassCastException. Null passes through.
        storeValue((Integer) obj);
    }
}
