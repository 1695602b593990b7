/*
 * A thin static wrapper over Activity.shouldShowRequestPermissionRationale for any permission
 * string.
 */
package app.utils;

import android.app.Activity;

public abstract class PermissionRationale {

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
