/*
 * Checks the grant on every call, with no caching, so coming back from the settings screen reads
 * the user's new choice.
 */
package app.permissions.checks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import permission.WakeyPermission

/**
 * Drawing over other apps, which lets the ringing screen come up over whatever is open. The user
 * grants it on the system screen this opens.
 */
class OverlayPermission(private val context: Context) : WakeyPermission {

    override fun isGranted(): Boolean = Settings.canDrawOverlays(context)

    override fun requestPermissionFrom(activity: Activity) {
        // The package uri takes the user straight to this app's own switch.
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", activity.packageName, null)))
    }
}
