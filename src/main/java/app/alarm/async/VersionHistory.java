/*
 * Collects the DatabaseVersion values pushed through its listener and, on the first restore call,
 * folds them into the stored recently-updated-versions entry and saves it. restore acts only once
 * per instance. The applied flag is set before the empty check, so a restore made while there are
 * no versions also blocks every later restore. The stack is replaced inside an asynchronous
 * preference callback, so hasVersions can change after restore has returned.
 */
package app.alarm.async;

import app.prefs.store.RecentlyUpdatedVersionsEntry;
import kotlin.jvm.internal.Intrinsics;
import java.util.Stack;
import preference.PrefEvent;
import preference.PreferenceManager;

public final class VersionHistory {
    private Stack versions = new Stack();
    private boolean applied;
    private final VersionListener versionListener = new VersionListener() {
        @Override
        public void accept(DatabaseVersion newVersion) {
            Intrinsics.checkNotNullParameter(newVersion, "newVersion");
            VersionHistory.this.versions.push(newVersion);
        }
    };

    public final void restore(final PreferenceManager preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        if (this.applied) {
            return;
        }
        this.applied = true;
        if (this.versions.isEmpty()) {
            return;
        }
        preferences.getAsync(new RecentlyUpdatedVersionsEntry(), new PreferenceManager.PreferenceCallback() {
            @Override
            public void onResult(PrefEvent event) {
                applyUpdatedEntry((RecentlyUpdatedVersionsEntry) event);
            }

            public void applyUpdatedEntry(RecentlyUpdatedVersionsEntry updatedEntry) {
                Intrinsics.checkNotNullParameter(updatedEntry, "updatedPref");
                VersionHistory history = VersionHistory.this;
                // Replaces the stack with whatever the entry returns before saving, so hasVersions
                // reflects that result afterwards.
                history.versions = updatedEntry.recordUpdatedVersions(history.versions);
                PreferenceManager manager = preferences;
                PrefEvent[] events = new PrefEvent[]{updatedEntry};
                manager.saveAll(events);
            }
        });
    }

    public final VersionListener getVersionListener() {
        return this.versionListener;
    }

    public final boolean hasVersions() {
        return !this.versions.isEmpty();
    }
}
