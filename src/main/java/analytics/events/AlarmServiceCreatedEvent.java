/*
 * Analytics event reported when the alarm service is created. Apart from the fixed name, every
 * method delegates to analytics.core.AnalyticsEvent.DefaultImpls.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

/**
 * Carries no data; its parameters are only the defaults from analytics.core.AnalyticsEvent.
 */
public final class AlarmServiceCreatedEvent implements analytics.core.AnalyticsEvent {

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // A fixed name, not taken from analytics.names.EventNames.
        return "Alarm Service Created";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        // Unlike getEventName, this makes no null check on kit. The kit goes straight to the
        // defaults, so any handling of null is theirs.
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        return arrayMap;
    }

    @Override
    public List getIncludedKits() {
        return analytics.core.AnalyticsEvent.DefaultImpls.getIncludedKits(this);
    }

    @Override
    public List getExcludedKits() {
        return analytics.core.AnalyticsEvent.DefaultImpls.getExcludedKits(this);
    }
}
