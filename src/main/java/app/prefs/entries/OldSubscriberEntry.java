/*
 * Turns the caller's old-subscriber flag into a "true" or "false" string under
 * "is_old_subscriber". The flag is fixed once the entry is built. Store filtering and map
 * conversion are left to PrefEntry.DefaultImpls.
 */
package app.prefs.entries;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class OldSubscriberEntry implements PrefEntry {
    private final String key;
    private final String value;

    public OldSubscriberEntry(boolean isOldSubscriber) {
        this.key = "is_old_subscriber";
        // A primitive boolean cannot be null, so the stored text is always exactly "true" or
        // "false".
        this.value = String.valueOf(isOldSubscriber);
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
