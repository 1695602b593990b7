/*
 * Static helpers that delegate to ResourceUtils: a sound name gives a raw resource id, and that id
 * gives a playable uri.
 */
package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.utils.ResourceUtils;

/**
 * Finds the app's built-in sounds among its raw resources.
 */
public final class RingtoneUtils {

    private RingtoneUtils() {
    }

    /** The raw resource id of the built-in sound with this name, or 0 when there is none. */
    public static int findRingtone(Context context, String name) {
        return ResourceUtils.getResourceId(context, name);
    }

    /** The uri a player opens for the raw resource. */
    public static Uri getUriFor(Context context, int resourceId) {
        return ResourceUtils.getResourceUri(context, resourceId);
    }

    /** Whether vibration can take AudioAttributes (API 21 and later). */
    public static boolean supportsAudioAttributes() {
        // Checked at run time against the device's API level, not the compile target.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
