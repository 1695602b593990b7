/*
 * Describes an analytics event carrying a single long timestamp. Its name is the snake_case string
 * "maybe_missed_alarm", unlike the spaced title-case names of the other events in this package, so
 * anything that matches on event names must use this exact spelling.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class MaybeMissedAlarmEvent implements AnalyticsEvent {
    private final long timestamp;

    public MaybeMissedAlarmEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "maybe_missed_alarm";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Sent unchanged as a Long; the value is neither converted nor checked here, so its unit
        // and epoch are whatever the caller supplied.
        properties.put("timestamp", Long.valueOf(this.timestamp));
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
