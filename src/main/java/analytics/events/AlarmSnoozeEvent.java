/*
 * Analytics event for a snooze. Its one stored time value is the only thing added to the shared
 * defaults.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

/**
 * Reports a snooze with the time since the alarm started; the name comes from
 * analytics.names.EventNames.AlarmSnooze.
 */
public final class AlarmSnoozeEvent implements analytics.core.AnalyticsEvent {

    /**
     * Set once in the constructor. Nothing checks its range, so zero or negative values are
     * reported as given.
     */
    private final long timeSinceStarted;

    public AlarmSnoozeEvent(long timeSinceStarted) {
        this.timeSinceStarted = timeSinceStarted;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // Read from EventNames on every call and checked for null before it is returned.
        String eventName = analytics.names.EventNames.AlarmSnooze.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        // A null kit fails here, before the defaults are read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Boxed as Long and put over the default map, replacing any entry already under this key.
        arrayMap.put("timeSinceStarted", Long.valueOf(this.timeSinceStarted));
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
