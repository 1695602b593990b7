/*
 * Analytics event for an alarm dismissal that carries three long values. Kit filtering and the
 * included and excluded kit lists come from analytics.core.AnalyticsEvent.DefaultImpls. The name
 * comes from EventNames.AlarmDismiss, and getParameters adds the three values to the default
 * parameter map.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class AlarmDismissEvent implements analytics.core.AnalyticsEvent {

    private final long snoozeCount;
    private final long timeSinceOriginalStart;
    private final long timeSinceStarted;

    /**
     * Argument order differs from field order: started time first, then original start time, then
     * snooze count.
     */
    public AlarmDismissEvent(long timeSinceStarted, long timeSinceOriginalStart, long snoozeCount) {
        this.timeSinceStarted = timeSinceStarted;
        this.timeSinceOriginalStart = timeSinceOriginalStart;
        this.snoozeCount = snoozeCount;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = analytics.names.EventNames.AlarmDismiss.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        arrayMap.put("timeSinceStarted", Long.valueOf(this.timeSinceStarted));
        arrayMap.put("timeSinceOriginalStart", Long.valueOf(this.timeSinceOriginalStart));
        arrayMap.put("snoozeCount", Long.valueOf(this.snoozeCount));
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
