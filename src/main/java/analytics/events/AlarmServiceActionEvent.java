/*
 * Analytics event for an action on the alarm service that carries one long time value. The name,
 * kit rules and kit lists all come from shared definitions; only the parameter map is built here.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class AlarmServiceActionEvent implements analytics.core.AnalyticsEvent {

    /**
     * Set once in the constructor and never changed, so getParameters reports the same value on
     * every call.
     */
    private final long timeSinceStarted;

    public AlarmServiceActionEvent(long timeSinceStarted) {
        this.timeSinceStarted = timeSinceStarted;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // The name comes from analytics.names.EventNames, so changing it there changes what is reported.
        String eventName = analytics.names.EventNames.AlarmServiceAction.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        // A null kit fails here, before the defaults are read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Boxed as Long and added on top of the default entries. This is the only value the event
        // contributes.
        arrayMap.put("timeSinceStarted ", Long.valueOf(this.timeSinceStarted));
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
