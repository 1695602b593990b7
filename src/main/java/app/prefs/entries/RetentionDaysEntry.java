/*
 * Carries a retention-days string from the caller under "user_retention_days" without parsing it.
 * Whatever text is passed is exactly what getValue returns. Store-related behavior goes through
 * PrefEntry.DefaultImpls.
 */
package app.prefs.entries;

import kotlin.jvm.internal.Intrinsics;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class RetentionDaysEntry implements PrefEntry {
    private final String key;
    private final String value;

    public RetentionDaysEntry(String value) {
        // Rejects null up front. An empty or non-numeric string is still accepted as it is.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.key = "user_retention_days";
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
