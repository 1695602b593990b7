package analytics.events;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Reports a service action with the time since the alarm started.
 */
public final class AlarmServiceActionEvent implements w7.AppEvent {

    private final long timeSinceStarted;

    public AlarmServiceActionEvent(long timeSinceStarted) {
        this.timeSinceStarted = timeSinceStarted;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return w7.AppEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // The name comes from u7.EventType, so changing it there changes what is reported.
        String eventName = u7.EventType.AlarmServiceAction.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = w7.AppEvent.DefaultImpls.getParameters(this, kit);
        arrayMap.put("timeSinceStarted ", Long.valueOf(this.timeSinceStarted));
        return arrayMap;
    }

    @Override
    public List getIncludedKits() {
        return w7.AppEvent.DefaultImpls.getIncludedKits(this);
    }

    @Override
    public List getExcludedKits() {
        return w7.AppEvent.DefaultImpls.getExcludedKits(this);
    }
}
