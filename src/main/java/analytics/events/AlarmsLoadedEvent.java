/*
 * Describes an analytics event named "Alarms Loaded" that carries one integer count. Kit filtering
 * and the included and excluded kit lists come from the AnalyticsEvent defaults; only the name and
 * the parameter map are specific to this event.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class AlarmsLoadedEvent implements AnalyticsEvent {
    private final int undeletedAlarmCount;

    public AlarmsLoadedEvent(int undeletedAlarmCount) {
        this.undeletedAlarmCount = undeletedAlarmCount;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Alarms Loaded";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        // Starts from the default parameter map and adds one key, so this relies on that map
        // accepting put. For example, a count of 3 yields undeletedAlarmCount=3, boxed as an
        // Integer.
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        properties.put("undeletedAlarmCount", Integer.valueOf(this.undeletedAlarmCount));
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
