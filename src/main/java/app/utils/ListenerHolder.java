/*
 * A process-wide static slot holding a single SubscriptionSource. Setting it replaces any earlier
 * value, and getting it returns null until something is set.
 */
package app.utils;

import analytics.events.SubscriptionEvent.SubscriptionSource;

public abstract class ListenerHolder {

    private static SubscriptionSource listener;

    public static SubscriptionSource getListener() {
        return listener;
    }

    public static void setListener(SubscriptionSource listener) {
        ListenerHolder.listener = listener;
    }
}
