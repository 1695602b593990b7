package analytics.events;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Carries no data. The name comes from u7.EventType.AlarmServiceStartCommand and the parameters
 * are only the defaults.
 */
public final class AlarmServiceStartCommandEvent implements w7.AppEvent {

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return w7.AppEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = u7.EventType.AlarmServiceStartCommand.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Map<String, Object> arrayMap;
        arrayMap = w7.AppEvent.DefaultImpls.getParameters(this, kit);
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
