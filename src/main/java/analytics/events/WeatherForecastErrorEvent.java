/*
 * Analytics event that reports a weather forecast error together with its AlarmEvent type. Kit
 * rules and kit lists come from analytics.core.AnalyticsEvent.DefaultImpls.
 */
package analytics.events;

import com.quanobex.moonworshipper.alarm.AlarmEvent;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

/**
 * Reports a weather forecast error; the event name is taken from analytics.names.EventNames.
 */
public final class WeatherForecastErrorEvent implements analytics.core.AnalyticsEvent {

    /**
     * Not null-checked. A null value is tolerated because getParameters converts it with
     * String.valueOf.
     */
    private final AlarmEvent errorType;

    public WeatherForecastErrorEvent(AlarmEvent errorType) {
        this.errorType = errorType;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = analytics.names.EventNames.ShowingWeatherForecastError.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // String.valueOf gives the AlarmEvent's toString, or "null" when errorType is null, so the
        // key is always present.
        arrayMap.put("error_type", String.valueOf(this.errorType));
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
