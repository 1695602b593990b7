package analytics.events;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Reports a click on the update prompt, using the p9.AnalyticsEvent defaults rather than those of
 * w7.AppEvent.
 */
public final class UpdateAvailableClickEvent implements p9.AnalyticsEvent {

    private final String latestBuild;

    public UpdateAvailableClickEvent(String latestBuild) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latestBuild, "latestBuild");
        this.latestBuild = latestBuild;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return p9.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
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
        arrayMap = p9.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // currentBuild is a fixed literal; only remoteBuild comes from the caller.
        arrayMap.put("currentBuild", "30313");
        arrayMap.put("remoteBuild", this.latestBuild);
        return arrayMap;
    }

    @Override
    public List getIncludedKits() {
        return p9.AnalyticsEvent.DefaultImpls.getIncludedKits(this);
    }

    @Override
    public List getExcludedKits() {
        return p9.AnalyticsEvent.DefaultImpls.getExcludedKits(this);
    }
}
