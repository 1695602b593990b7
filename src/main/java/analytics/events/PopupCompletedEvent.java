/*
 * Describes an analytics event for a completed popup, identified by an id given at construction.
 * The id is folded into the event name instead of being sent as a parameter, so each popup
 * produces a distinct event name while the parameter map stays at its default.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

public final class PopupCompletedEvent implements AnalyticsEvent {
    private final String popupId;

    public PopupCompletedEvent(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.popupId = id;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        // For id "rate_us" this yields "Popup Completed rate_us". The separator here is a single
        // space, while the dismissed event uses a colon and a space.
        return "Popup Completed " + this.popupId;
    }

    @Override // analytics.core.AnalyticsEvent
    public Map getParameters(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.getParameters(this, analyticsKit);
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
