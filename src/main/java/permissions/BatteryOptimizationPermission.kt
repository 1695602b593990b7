package permissions

import android.content.Context
import android.os.PowerManager

/**
 * Whether the system lets the app run without battery optimisation, which alarms need to ring on
 * time on some devices.
 */
class BatteryOptimizationPermission(private val context: Context) {

    fun isGranted(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
