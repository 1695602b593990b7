/*
 * Takes the product, the days since install and the source at construction and turns them into
 * three parameters, the same for every kit. Filtering and the kit lists follow the AnalyticsEvent
 * defaults through DefaultImpls, so every kit gets the event.
 */
package analytics.events;

import app.billing.ProductType;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import analytics.core.AnalyticsEvent;
import analytics.kit.AnalyticsKit;

/**
 * Records a purchase: the product, the days since install and where the purchase screen was opened
 * from. An unknown product or a missing source is sent as "unknown".
 */
public final class SubscriptionEvent implements AnalyticsEvent {

    /**
     * Where the purchase screen was opened from.
     */
    public enum SubscriptionSource {
        /**
         * Unknown is sent as its name, "Unknown", while a null source is sent as "unknown" in
         * lower case.
         */
        Unknown,
        AddAlarm,
        MaximumAlarmCount,
        NavigationDrawer,
        Toolbar,
        Menu,
        Settings,
        SnoozeCounter,
        VacationMode,
        Notification,
        WakeupCheck,
        BedtimeReminder,
        Ringtones,
        CustomAlarmSounds,
        Puzzle,
        Obbelia
    }

    private final ProductType product;
    /**
     * Sent as a boxed Long, which FirebaseKit passes on as a long.
     */
    private final long daysSinceInstall;
    private final SubscriptionSource source;

    /**
     * Product and source may be null; getParameters substitutes for them.
     */
    public SubscriptionEvent(ProductType product, long daysSinceInstall, SubscriptionSource source) {
        this.product = product;
        this.daysSinceInstall = daysSinceInstall;
        this.source = source;
    }

    @Override // analytics.core.AnalyticsEvent
    public boolean acceptsKit(AnalyticsKit analyticsKit) {
        return AnalyticsEvent.DefaultImpls.acceptsKit(this, analyticsKit);
    }

    @Override // analytics.core.AnalyticsEvent
    public String getEventName(AnalyticsKit kit) {
        // Rejects a null kit with an exception; the name is the same for every kit.
        Intrinsics.checkNotNullParameter(kit, "kit");
        return "Subscription Purchased";
    }

    @Override // analytics.core.AnalyticsEvent
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> properties = AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        properties.put("product", product != null ? product.productId() : "unknown");
        properties.put("daysSinceInstall", Long.valueOf(daysSinceInstall));
        // The enum name is sent, so Settings arrives as "Settings", and renaming a constant
        // changes the reported value.
        properties.put("source", source != null ? source.name() : "unknown");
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
