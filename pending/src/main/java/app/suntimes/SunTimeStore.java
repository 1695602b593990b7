package app.suntimes;

import preference.PrefEvent;
import preference.PreferenceGroup;

import kotlin.jvm.internal.Intrinsics;

import P9.s_2;

import java.util.Collection;

public final class SunTimeStore implements PreferenceGroup {

    private final Collection entries;

    public SunTimeStore(String sunriseTime, String sunsetTime) {
        Intrinsics.checkNotNullParameter(sunriseTime, "sunriseTime");
        Intrinsics.checkNotNullParameter(sunsetTime, "sunsetTime");

        // The stamp is taken here, so building a store marks both times as just updated. The field
        // is never reassigned afterwards.
        this.entries = (Collection) s_2.q(new PrefEvent[]{
                new SunriseTimeEntry(sunriseTime), new SunsetTimeEntry(sunsetTime),
                new SunriseUpdateTimestamp(System.currentTimeMillis())
        });
    }

    @Override
    public Collection getEntries() {
        return this.entries;
    }
}
