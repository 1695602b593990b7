/*
 * Holds an int count as a string pair under "alarm_count", fixed at construction. toMap, appliesTo
 * and the two store lists are all answered by PrefEntry.DefaultImpls, which is given this
 * instance.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class AlarmCountEntry implements PrefEntry {
    private final String key;
    private final String value;

    public AlarmCountEntry(int count) {
        this.key = "alarm_count";
        // String.valueOf keeps the exact digits, so 12 becomes "12". The count is not bounded or
        // checked.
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
