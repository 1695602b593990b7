/*
 * Describes the "Backup Dialog Dismissed" analytics event, which holds one long duration captured
 * at construction. The name is fixed, the parameter map is the default map plus that duration, and
 * kit selection is left to the AnalyticsEvent defaults.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class BackupDialogDismissedEvent implements AnalyticsEvent {
    /**
     * Stored and reported unchanged, with no unit conversion, so kits receive the value in
     * whatever unit the caller measured.
     */
    private final long timeSinceStarted;

    public BackupDialogDismissedEvent(long timeSinceStarted) {
        this.timeSinceStarted = timeSinceStarted;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Backup Dialog Dismissed";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // Boxed as a Long, so a value of 4200 is sent as 4200 under timeSinceStarted.
        properties.put("timeSinceStarted", Long.valueOf(this.timeSinceStarted));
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
