/*
 * Marks under "is_dismissed_once" that a dismissal has happened. It takes no input, so the only
 * value it can carry is "true". Map building and store targeting go through PrefEntry.DefaultImpls
 * with this instance.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class DismissedOnceEntry implements PrefEntry {
    private final String key;
    /**
     * Fixed when the field is set up. No constructor accepts a flag, so "false" cannot be stored.
     */
    private final String value = String.valueOf(true);

    public DismissedOnceEntry() {
        this.key = "is_dismissed_once";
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
