/*
 * Describes a parameterless analytics event named "Analytics Opt-Out". Only the name is set here;
 * parameters, kit acceptance and the included and excluded kit lists all come unchanged from the
 * AnalyticsEvent defaults.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class AnalyticsOptOutEvent implements AnalyticsEvent {
    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        // Rejects a null kit up front, although every kit receives the same fixed name.
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Analytics Opt-Out";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map getParameters(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.getParameters(this, analyticsKit);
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
