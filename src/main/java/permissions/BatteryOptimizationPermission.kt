/*
 * Checks and requests the app's exemption from battery optimisation through the system power
 * manager and the system settings.
 */
package permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import permission.WakeyPermission

/**
 * Whether the system lets the app run without battery optimisation, which alarms need to ring on
 * time on some devices.
 */
class BatteryOptimizationPermission(private val context: Context) : WakeyPermission {

    override fun isGranted(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Reads the live state, so calling it again after the user returns from settings reflects
        // their choice.
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Asks the system to leave this app out of battery optimisation. */
    @SuppressLint("BatteryLife")
    override fun requestPermissionFrom(activity: Activity) {
        // The package uri tells the system which app the request is for; the user still decides in
        // the system dialog.
        activity.startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.fromParts("package", activity.packageName, null)))
    }
}
