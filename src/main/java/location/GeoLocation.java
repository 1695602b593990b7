package location;

import android.content.Context;

/**
 * The device's location services for the app. Holds the application context, so it may outlive
 * any activity.
 */
public final class GeoLocation {

    private final Context context;

    public GeoLocation(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
