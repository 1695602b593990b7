package analytics.events;

import com.quanobex.moonworshipper.alarm.AlarmEvent;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Reports a weather forecast error; the event name is taken from u7.EventType.
 */
public final class WeatherForecastErrorEvent implements w7.AppEvent {

    private final AlarmEvent errorType;

    public WeatherForecastErrorEvent(AlarmEvent errorType) {
        this.errorType = errorType;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return w7.AppEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = u7.EventType.ShowingWeatherForecastError.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = w7.AppEvent.DefaultImpls.getParameters(this, kit);
        // String.valueOf turns a null error type into the text "null", so this key is always
        // present.
        arrayMap.put("error_type", String.valueOf(this.errorType));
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
