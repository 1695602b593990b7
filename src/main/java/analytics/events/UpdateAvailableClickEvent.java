/*
 * Analytics event named "UpdateAvailableClick" that records the build being offered next to a
 * fixed build string.
 */
package analytics.events;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

/**
 * Reports a click on the update prompt, using the analytics.core.AnalyticsEvent defaults.
 */
public final class UpdateAvailableClickEvent implements analytics.core.AnalyticsEvent {

    private final String latestBuild;

    public UpdateAvailableClickEvent(String latestBuild) {
        // Null is rejected here, so remoteBuild is never null in the map.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latestBuild, "latestBuild");
        this.latestBuild = latestBuild;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        return "UpdateAvailableClick";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // A constant written into every event. Nothing here reads the running app's build, so this
        // value changes only when the literal does.
        arrayMap.put("currentBuild", "30313");
        // Passed through unparsed; no comparison with currentBuild is made here.
        arrayMap.put("remoteBuild", this.latestBuild);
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
