/*
 * Describes the "First Tutorial Skipped" analytics event, which is built from an elapsed time in
 * milliseconds and reported in seconds. The conversion runs each time getParameters is called; the
 * name is fixed and kit selection is the default.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class FirstTutorialSkippedEvent implements AnalyticsEvent {
    private final long elapsedMillis;

    public FirstTutorialSkippedEvent(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "First Tutorial Skipped";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Divides as float to keep fractions, so 2500 ms becomes 2.5. The key says seconds while
        // the field holds milliseconds, so a change to either side must keep this division. A
        // float carries only about seven significant digits.
        properties.put("timeToSkipInSeconds", Float.valueOf(((float) this.elapsedMillis) / 1000.0f));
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
