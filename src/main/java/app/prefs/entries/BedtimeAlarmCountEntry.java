/*
 * Turns an int count into a string stored under "bedtime_alarm_count". Each store-facing method
 * passes this object to PrefEntry.DefaultImpls, so the getters hold the only state this entry has.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class BedtimeAlarmCountEntry implements PrefEntry {
    private final String key;
    private final String value;

    public BedtimeAlarmCountEntry(int count) {
        this.key = "bedtime_alarm_count";
        // The count is converted once and never recomputed, so a later change to the count needs a
        // new instance.
        this.value = String.valueOf(count);
    }

    @Override
    public Map toMap(PrefStore store) {
        return PrefEntry.DefaultImpls.toMap(this, store);
    }

    @Override
    public boolean appliesTo(PrefStore store) {
        return PrefEntry.DefaultImpls.appliesTo(this, store);
    }

    @Override
    public List getIncludedStores() {
        return PrefEntry.DefaultImpls.getIncludedStores(this);
    }

    @Override
    public List getExcludedStores() {
        return PrefEntry.DefaultImpls.getExcludedStores(this);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
