/*
 * Marks under "is_tutorial_complete" that the tutorial is finished. With no constructor argument,
 * the value can only be "true". PrefEntry.DefaultImpls receives this instance for the store and
 * map methods.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class TutorialCompleteEntry implements PrefEntry {
    private final String key;
    /**
     * Set when the field is set up, before the constructor body assigns the key.
     */
    private final String value = String.valueOf(true);

    public TutorialCompleteEntry() {
        this.key = "is_tutorial_complete";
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
