/*
 * Analytics event named "TimePicker Complete" that reports how long the time picker took, in
 * milliseconds as given. Kit rules and kit lists come from shared definitions.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class TimePickerCompleteEvent implements analytics.core.AnalyticsEvent {

    private final long totalTimeMillis;

    public TimePickerCompleteEvent(long totalTimeMillis) {
        this.totalTimeMillis = totalTimeMillis;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        return "TimePicker Complete";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Passed through unconverted as a boxed Long. Unlike TutorialCompleteEvent, no conversion
        // to seconds happens here, and zero or negative values are kept.
        arrayMap.put("totalTimeMillis", Long.valueOf(this.totalTimeMillis));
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
