/*
 * Keeps a ringtone name under "last_ringtone", storing the given text unchanged. The name is
 * checked for null and then held for the life of the instance. Which stores receive it, and how it
 * becomes a map, is delegated to PrefEntry.DefaultImpls.
 */
package app.prefs.entries;

import kotlin.jvm.internal.Intrinsics;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class RingtoneEntry implements PrefEntry {
    private final String key;
    private final String value;

    public RingtoneEntry(String ringtoneName) {
        // Only null is refused. Blank or empty names pass through as given.
        Intrinsics.checkNotNullParameter(ringtoneName, "ringtoneName");
        this.key = "last_ringtone";
        this.value = ringtoneName;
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
