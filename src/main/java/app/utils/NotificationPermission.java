/*
 * Checks and requests the POST_NOTIFICATIONS runtime permission, which exists only from API 33
 * (TIRAMISU). Below that level, notifications count as allowed and no request is made. When the
 * system says a rationale should be shown, the app's notification settings screen opens in place
 * of the permission dialog.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class NotificationPermission {

    public static final NotificationPermission INSTANCE = new NotificationPermission();

    private NotificationPermission() {}

    public static final boolean hasNotificationPermission(@NotNull final Context context) {
        int adjustedVersion = Build.VERSION.SDK_INT;
        if(adjustedVersion < Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            // The grant is checked live on every call and never cached, so a change the user makes
            // in settings shows up immediately.
            return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static final void requestNotificationPermission(@NotNull final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 there is nothing to request, and hasNotificationPermission already
            // reports true.
            return;
        }

        // The request is asynchronous and its result comes back with code 515, so it is only
        // made when the settings screen is not opened instead.
        if (INSTANCE.isRationaleNeeded(activity)) {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            }
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } else {
            // The result is delivered later to the activity's onRequestPermissionsResult, so on
            // return the caller cannot assume the permission is granted.
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 515);
        }
    }

    /**
     * shouldShowRequestPermissionRationale is true only after a previous denial without "don't ask
     * again", so a first-time request goes to the dialog.
     */
    private boolean isRationaleNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false;
        }

        return PermissionRationale.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS");
    }
}
