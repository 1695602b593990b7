/*
 * Describes the "Battery Monitor" analytics event, which records how the battery level changed
 * around a location activity. The constructor reduces the activity to its class name and
 * precomputes the difference of the two levels, so the event keeps no reference to the activity
 * itself. getParameters then adds all four stored values to the default map.
 */
package analytics.events;

import app.location.LocationActivity;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class BatteryMonitorEvent implements AnalyticsEvent {
    private final String activityName;
    private final double batteryLevelLost;
    private final double endLevel;
    private final double startLevel;

    public BatteryMonitorEvent(LocationActivity activity, double startLevel, double endLevel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startLevel = startLevel;
        this.endLevel = endLevel;
        // getSimpleName reports the runtime class, so a subclass of LocationActivity is logged
        // under its own name rather than under LocationActivity.
        String simpleName = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        this.activityName = simpleName;
        // End minus start: starting at 80 and ending at 65 gives -15, so the value is negative
        // when the level falls and positive when it rises.
        this.batteryLevelLost = endLevel - startLevel;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Battery Monitor";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        properties.put("activityName", this.activityName);
        properties.put("batteryLevelLost", Double.valueOf(this.batteryLevelLost));
        properties.put("startLevel", Double.valueOf(this.startLevel));
        properties.put("endLevel", Double.valueOf(this.endLevel));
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
