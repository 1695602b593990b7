package analytics.events;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Carries no data; its parameters are only the defaults from w7.AppEvent.
 */
public final class AlarmServiceCreatedEvent implements w7.AppEvent {

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return w7.AppEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // A fixed name, not taken from u7.EventType.
        return "Alarm Service Created";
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
