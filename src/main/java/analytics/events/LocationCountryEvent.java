/*
 * A Java event that leaves kit filtering and the kit lists to the AnalyticsEvent defaults, reached
 * through AnalyticsEvent.DefaultImpls, so it goes to every kit; only its name and one parameter
 * are its own.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

/**
 * Reports the country of the device locale, as its display name. A null country is sent as an
 * empty string.
 */
public final class LocationCountryEvent implements AnalyticsEvent {
    private final String country;

    public LocationCountryEvent(String country) {
        this.country = country;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        // Rejects a null kit with an exception before anything else.
        Intrinsics.checkNotNullParameter(kit, "kit");
        // The same name for every kit.
        return "Location Country";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        // Starts from the default empty map, new on each call, and adds only the country key.
        Map<String, Object> properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        properties.put("country", country == null ? "" : country);
        return properties;
    }

    @Override // analytics.core.AnalyticsEvent
    public List getIncludedKits() {
        // The defaults are empty, so acceptsKit accepts every kit.
        return AnalyticsEvent.DefaultImpls.getIncludedKits(this);
    }

    @Override // analytics.core.AnalyticsEvent
    public List getExcludedKits() {
        return AnalyticsEvent.DefaultImpls.getExcludedKits(this);
    }
}
