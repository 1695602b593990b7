package analytics.events;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Reports a sunrise API request together with the locale country, which may be null.
 */
public final class SunriseApiRequestEvent implements w7.AppEvent {

    private final String localeCountry;

    public SunriseApiRequestEvent(String localeCountry) {
        this.localeCountry = localeCountry;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return w7.AppEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        return "Sunrise API Request";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = w7.AppEvent.DefaultImpls.getParameters(this, kit);
        String localeCountry = this.localeCountry;
        // Null is sent as an empty string, so the map never holds null for this key.
        arrayMap.put("localeCountry", localeCountry == null ? "" : localeCountry);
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
