package app.permissions.checks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Whether the app may draw over other apps, which lets the ringing screen open over whatever the
 * user is doing.
 */
class OverlayPermission(private val context: Context) {

    fun isGranted(): Boolean = Settings.canDrawOverlays(context)

    /**
     * Opens the system screen where the user allows this app to draw over other apps.
     */
    fun requestPermissionFrom(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
