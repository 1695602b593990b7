/*
 * Analytics event for finishing the tutorial that reports first-launch status and the time taken.
 * The name depends on the kit type in the same way as in TutorialBeginEvent.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

public final class TutorialCompleteEvent implements analytics.core.AnalyticsEvent {

    private final boolean firstLaunch;
    private final long timeToComplete;

    /**
     * completeTime is stored in milliseconds and converted only when parameters are built.
     */
    public TutorialCompleteEvent(boolean firstLaunch, long completeTime) {
        this.firstLaunch = firstLaunch;
        this.timeToComplete = completeTime;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        return kit instanceof analytics.kit.FirebaseKit ? "tutorial_complete" : "Tutorial Complete";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        arrayMap.put("firstLaunch", Boolean.valueOf(this.firstLaunch));
        // Float division by 1000. Example: 2500 ms gives 2.5. Very large longs lose precision when
        // converted to float.
        arrayMap.put("timeToCompleteInSeconds", Float.valueOf(this.timeToComplete / 1000.0F));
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
