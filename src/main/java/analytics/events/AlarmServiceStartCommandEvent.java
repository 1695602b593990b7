/*
 * Analytics event for a start command reaching the alarm service. It adds nothing of its own
 * beyond delegating to shared definitions.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

/**
 * Carries no data. The name comes from analytics.names.EventNames.AlarmServiceStartCommand and the parameters
 * are only the defaults.
 */
public final class AlarmServiceStartCommandEvent implements analytics.core.AnalyticsEvent {

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // Read on every call, so a change to the EventNames entry takes effect without touching
        // this class. A null value fails the check below.
        String eventName = analytics.names.EventNames.AlarmServiceStartCommand.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        // No kit null check and no extra entries: callers get exactly what
        // DefaultImpls.getParameters returns for this event.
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
