/*
 * Describes the "Ringtone Preview Event" analytics event for a ringtone that is held by reference.
 * Type and title are read from the ringtone each time getParameters runs, not at construction, and
 * the title is added conditionally on top of the default map.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import models.Ringtone;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class RingtonePreviewEvent implements AnalyticsEvent {
    private final Ringtone ringtone;

    public RingtonePreviewEvent(Ringtone ringtone) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        this.ringtone = ringtone;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Ringtone Preview Event";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        // The title is only reported for the app's own ringtones
        if (this.ringtone.getType().contentEquals("wakey")) {
            // The match is exact and case-sensitive through contentEquals, so a type of "Wakey"
            // leaves the title out.
            properties.put("title", this.ringtone.getTitle());
        }
        // The type is added for every ringtone, so any map that holds a title also holds type
        // "wakey", provided getType returns the same value on both calls.
        properties.put("type", this.ringtone.getType());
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
