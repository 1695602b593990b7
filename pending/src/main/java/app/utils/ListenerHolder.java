package app.utils;

import analytics.events.SubscriptionSource;

public abstract class ListenerHolder {

    /**
     * Static, so a set listener stays referenced until replaced; null until first set.
     */
    private static SubscriptionSource.NotificationListener listener;

    public static SubscriptionSource.NotificationListener getListener() {
        return listener;
    }

    public static void setListener(SubscriptionSource.NotificationListener listener) {
        ListenerHolder.listener = listener;
    }
}
