/*
 * Analytics event named "Alarm Registration Service" that reports how many alarms are active. Kit
 * selection follows analytics.core.AnalyticsEvent.DefaultImpls, and getParameters returns the
 * default map plus the count.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class AlarmRegistrationServiceEvent implements analytics.core.AnalyticsEvent {

    private final int activeAlarms;

    public AlarmRegistrationServiceEvent(int activeAlarms) {
        this.activeAlarms = activeAlarms;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        // The kit is only checked for null; every kit gets the same fixed name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        return "Alarm Registration Service";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Boxed as Integer, unlike the Long time values in the other alarm events. Any int,
        // including zero or a negative value, is written as is.
        arrayMap.put("activeAlarms", Integer.valueOf(this.activeAlarms));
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
