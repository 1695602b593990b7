package analytics.events;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Reports a snooze with the time since the alarm started; the name comes from
 * u7.EventType.AlarmSnooze.
 */
public final class AlarmSnoozeEvent implements w7.AppEvent {

    private final long timeSinceStarted;

    public AlarmSnoozeEvent(long timeSinceStarted) {
        this.timeSinceStarted = timeSinceStarted;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return w7.AppEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = u7.EventType.AlarmSnooze.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = w7.AppEvent.DefaultImpls.getParameters(this, kit);
        // Sent unchanged as a boxed Long.
        arrayMap.put("timeSinceStarted", Long.valueOf(this.timeSinceStarted));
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
