/*
 * The key and value are fixed when the entry is built, so each screen needs a new entry. The four
 * store and map methods forward to PrefEntry.DefaultImpls, passing this entry.
 */
package app.prefs.entries;

import android.app.Activity;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

/**
 * Holds the screen the user is on as text under "activity": the activity's simple class name, sent
 * with its screen view. Store selection and map building come from the PrefEntry defaults.
 */
public final class ActivityEntry implements PrefEntry {
    private final String key;
    private final String value;

    public ActivityEntry(Activity activity) {
        this.key = "activity";
        // The simple name drops the package, so two activities with the same class name in
        // different packages report the same value.
        this.value = activity.getClass().getSimpleName();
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
