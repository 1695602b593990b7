/*
 * Analytics event named "Sunrise API Request" that carries the locale country, which may be null.
 * Kit rules and kit lists come from shared definitions.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class SunriseApiRequestEvent implements analytics.core.AnalyticsEvent {

    /**
     * Not checked in the constructor; null is handled only in getParameters.
     */
    private final String localeCountry;

    public SunriseApiRequestEvent(String localeCountry) {
        this.localeCountry = localeCountry;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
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
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        String localeCountry = this.localeCountry;
        // A null country is reported as an empty string, so the key is present in the map in every
        // case.
        arrayMap.put("localeCountry", localeCountry == null ? "" : localeCountry);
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
