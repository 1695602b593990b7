/*
 * Packs an int count into a fixed pair of strings under "active_alarm_count". Building the map and
 * choosing which stores apply are not done here: each of those methods hands this instance to
 * PrefEntry.DefaultImpls.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class ActiveAlarmCountEntry implements PrefEntry {
    private final String key;
    private final String value;

    public ActiveAlarmCountEntry(int count) {
        this.key = "active_alarm_count";
        // The count becomes text once, in the constructor, so 3 is kept as "3" and a negative
        // count keeps its sign, as in "-1".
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
