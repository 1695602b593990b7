/*
 * Analytics event named "Earned Achievement" that reports which achievement was earned, by its
 * analytics name. Kit rules and kit lists come from analytics.core.AnalyticsEvent.DefaultImpls.
 */
package analytics.events;

import app.achievements.model.Achievement;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;

/**
 * Not final, unlike the other events here, so subclasses can override its methods.
 */
public class EarnedAchievementEvent implements analytics.core.AnalyticsEvent {

    private final Achievement achievement;

    public EarnedAchievementEvent(Achievement achievement) {
        // Null is rejected here, so getParameters can call getAnalyticsName without a check of its
        // own.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(achievement, "achievement");
        this.achievement = achievement;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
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
        hashMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // The name is read from the achievement when parameters are built, not when the event is
        // created.
        hashMap.put("achievement", this.achievement.getAnalyticsName());
        return hashMap;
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
