/*
 * Analytics event for the start of the tutorial that reports whether this was the first launch.
 * Kit rules and kit lists come from shared definitions; only the name differs by kit.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class TutorialBeginEvent implements analytics.core.AnalyticsEvent {

    private final boolean firstLaunch;

    public TutorialBeginEvent(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        // FirebaseKit instances, including subclasses, get the snake_case name; every other kit
        // gets the spaced, capitalized one.
        return kit instanceof analytics.kit.FirebaseKit ? "tutorial_begin" : "Tutorial Begin";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Boxed as Boolean; the same key and value go to every kit, whatever name it received.
        arrayMap.put("firstLaunch", Boolean.valueOf(this.firstLaunch));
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
