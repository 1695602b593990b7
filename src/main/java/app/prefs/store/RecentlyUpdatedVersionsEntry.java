/*
 * Keeps a set of version strings under "recently_updated_versions" and can rebuild it from a stack
 * of DatabaseVersion objects. recordUpdatedVersions drains that stack into a fresh ordered set.
 * storeVersions replaces the set directly, and the default is null.
 */
package app.prefs.store;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

import app.alarm.async.DatabaseVersion;
import preference.types.StringSetPreference;

public final class RecentlyUpdatedVersionsEntry implements StringSetPreference {
    private final String key;
    private final Set defaultValue;
    private Set versions;

    public RecentlyUpdatedVersionsEntry() {
        this(null);
    }

    public RecentlyUpdatedVersionsEntry(Set set) {
        this.versions = set;
        this.key = "recently_updated_versions";
        this.defaultValue = null;
    }

    public final Stack recordUpdatedVersions(Stack updatedVersions) {
        Intrinsics.checkNotNullParameter(updatedVersions, "updatedVersions");
        // An empty stack leaves the current set untouched, including a null one.
        if (!updatedVersions.isEmpty()) {
            // A new set replaces the old one, so versions from earlier calls are dropped rather
            // than merged.
            storeVersions(new LinkedHashSet());
            while (!updatedVersions.isEmpty()) {
                Set value = getValue();
                if (value != null) {
                    // Pops from the top and keeps insertion order, so a stack with 3 at the bottom
                    // and 5, 5 above it yields {"5", "3"}, with the repeat collapsed. Each element
                    // must be a DatabaseVersion, or the cast throws.
                    value.add(String.valueOf(((DatabaseVersion) updatedVersions.pop()).getVersion()));
                }
            }
        }
        // Returns the same stack object, which is empty after anything has been recorded.
        return updatedVersions;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Set getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public Set getValue() {
        return this.versions;
    }

    public void storeVersions(Set set) {
        this.versions = set;
    }
}
