/*
 * Stores the premium flag as text under "is_premium_user", set once in the constructor. The map
 * form and the store lists come from PrefEntry.DefaultImpls, which is given this instance.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class PremiumUserEntry implements PrefEntry {
    private final String key;
    private final String value;

    public PremiumUserEntry(boolean isPremium) {
        this.key = "is_premium_user";
        // Because the argument is a primitive, the value can only be "true" or "false", never
        // null.
        this.value = String.valueOf(isPremium);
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
