/*
 * Finds the device's most recent known position by asking each enabled provider for its last fix
 * and keeping the newest one. It never requests a new fix.
 */
package location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's location services for the app. Holds the application context, so it may outlive
 * any activity.
 */
public final class GeoLocation {

    private final Context context;

    public GeoLocation(Context context) {
        // Some contexts return null here, so the given context is kept as the fallback.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The newest last known location of the platform's providers, or null without a location
     * permission or a fix. Where Play services' fused location cannot answer, this is the fallback.
     */
    public Location getLastLocation() {
        // Either permission is enough; the method returns null only when both are missing.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers take part, so a fix held by a disabled provider is ignored.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Picks the newest by fix time: a gps fix at 1000 and a network fix at 2000 yield the
            // network fix, and on a tie the provider seen first stays.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
