/*
 * Maps each sellable product to its store SKU and to whether it is a subscription; fromSku maps a
 * SKU the store reports back to its product.
 */
package app.billing;

/**
 * What the store sells: one lifetime purchase and one subscription per app flavor, plus the two
 * generic subscriptions. The product id is the store's SKU.
 */
public enum ProductType {
    BuddyAlarmLifetime("buddy_alarm_lifetime", false),
    BuddyAlarmSubscription("buddy_alarm_subscription", true),
    GenericMinimalAlarmSubscription("generic_minimal_alarm_subscription", true),
    GenericWakeySubscription("generic_wakey_subscription", true),
    MinimalAlarmLifetime("minimal_alarm_lifetime", false),
    MrScreamyLifetime("mr_screamy_lifetime", false),
    MrScreamySubscription("mr_screamy_subscription", true),
    SnoozeVaultLifetime("snooze_vault_lifetime", false),
    SnoozeVaultSubscription("snooze_vault_subscription", true),
    SunnyAlarmLifetime("sunny_alarm_lifetime", false),
    SunnyAlarmSubscription("sunny_alarm_subscription", true);

    private final String productId;

    private final boolean subscription;

    ProductType(String productId, boolean subscription) {
        this.productId = productId;
        this.subscription = subscription;
    }

    public String productId() {
        return productId;
    }

    /** Subscriptions are "subs" products in the store; the rest are one-time "inapp" ones. */
    public boolean isSubscription() {
        return subscription;
    }

    /**
     * The product with this SKU, or null when the store reports a SKU this app does not sell.
     */
    public static ProductType fromSku(String sku) {
        // A linear search over the constants with an exact, case-sensitive match.
        // "sunny_alarm_lifetime" gives SunnyAlarmLifetime, while "Sunny_Alarm_Lifetime" gives
        // null.
        for (ProductType type : values()) {
            // productId is never null, so a null sku matches nothing and the method returns null.
            if (type.productId.equals(sku)) {
                return type;
            }
        }
        return null;
    }
}
