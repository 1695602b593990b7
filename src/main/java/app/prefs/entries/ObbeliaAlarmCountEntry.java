/*
 * Feeds a count into the PrefEntry contract as a pair of strings. All four store-facing overrides
 * forward this object to PrefEntry.DefaultImpls, so the key and value fixed at construction are
 * the only state it exposes.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

/**
 * Holds the power-nap alarm count under "obbelia_alarm_count". The int is turned into text once,
 * in the constructor.
 */
public final class ObbeliaAlarmCountEntry implements PrefEntry {
    private final String key;
    private final String value;

    public ObbeliaAlarmCountEntry(int count) {
        this.key = "obbelia_alarm_count";
        // String.valueOf keeps the exact digits, so 12 becomes "12". Nothing bounds or checks the
        // count.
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
