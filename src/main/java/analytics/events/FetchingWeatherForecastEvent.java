/*
 * Describes a parameterless analytics event whose name is read from
 * EventNames.FetchingWeatherForecast instead of being written inline as in the other events here.
 * Parameters and kit selection all come from the AnalyticsEvent defaults.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.names.EventNames;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class FetchingWeatherForecastEvent implements AnalyticsEvent {
    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = EventNames.FetchingWeatherForecast.eventName;
        // Guards the non-null return type: if the shared name field were null, the failure would
        // surface here when the name is requested instead of later inside a kit.
        Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override // analytics.core.AnalyticsEvent
    public Map getParameters(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.getParameters(this, analyticsKit);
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
