/*
 * Describes the "Rating Done" analytics event, which carries the number of days since install as
 * supplied by the caller. The default parameter map gains that one value; the name is fixed and
 * kit selection is the AnalyticsEvent default.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class RatingDoneEvent implements AnalyticsEvent {
    private final long daysSinceInstall;

    public RatingDoneEvent(long daysSinceInstall) {
        this.daysSinceInstall = daysSinceInstall;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Rating Done";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Boxed as a Long and sent as given; the value is not computed or range-checked here, so a
        // caller passing 0 yields daysSinceInstall=0.
        properties.put("daysSinceInstall", Long.valueOf(this.daysSinceInstall));
        return properties;
    }

    @Override // analytics.core.AnalyticsEvent
    public List getIncludedKits() {
        return AnalyticsEvent.DefaultImpls.getIncludedKits(this);
    }

    @Override // analytics.core.AnalyticsEvent
    public List getExcludedKits() {
        return AnalyticsEvent.DefaultImpls.getExcludedKits(this);
    }
}
