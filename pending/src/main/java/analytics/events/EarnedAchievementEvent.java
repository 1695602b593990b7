package analytics.events;

import L7.Achievement;

import java.util.List;
import java.util.Map;

import m9.AnalyticsKit;

/**
 * Not final, unlike the other events here, so it may be subclassed.
 */
public class EarnedAchievementEvent implements p9.AnalyticsEvent {

    private final Achievement achievement;

    public EarnedAchievementEvent(Achievement achievement) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(achievement, "achievement");
        this.achievement = achievement;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return p9.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        return "Earned Achievement";
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> hashMap;
        hashMap = p9.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // The analytics name is read when the parameters are built, not when the event is created.
        hashMap.put("achievement", this.achievement.getAnalyticsName());
        return hashMap;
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
