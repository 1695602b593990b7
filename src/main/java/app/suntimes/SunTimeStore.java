/*
 * Groups three values into one PreferenceGroup so they can be saved together: the sunrise text,
 * the sunset text and the construction time as the update timestamp.
 */
package app.suntimes;

import preference.PrefEvent;
import preference.PreferenceGroup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

public final class SunTimeStore implements PreferenceGroup {

    private final Collection entries;

    public SunTimeStore(String sunriseTime, String sunsetTime) {
        // Both strings must be non-null; a null argument fails here before any entry is built.
        Intrinsics.checkNotNullParameter(sunriseTime, "sunriseTime");
        Intrinsics.checkNotNullParameter(sunsetTime, "sunsetTime");

        // The timestamp is read here, so it records when the store was built, not when it is
        // persisted; getEntries returns this fixed list as is.
        this.entries = (Collection) CollectionsKt.listOf(new PrefEvent[]{
                new SunriseTimeEntry(sunriseTime), new SunsetTimeEntry(sunsetTime),
                new SunriseUpdateTimestamp(System.currentTimeMillis())
        });
    }

    @Override
    public Collection getEntries() {
        return this.entries;
    }
}
