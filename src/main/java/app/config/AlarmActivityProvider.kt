/*
 * Resolves the ringing screen class from the flavor checks each time it is accessed. The two Wakey
 * flavors load the moon screen by reflection; every other flavor gets the minimal screen class
 * directly.
 */
package app.config

import android.app.Activity
import app.utils.FlavorUtils
import com.xo.pixels.alarm.ui.MinimalAlarmActivity

/**
 * The ringing screen of this build's flavor, which the alarm notification's full-screen intent and
 * the main screen open: the moon screen (WakeyAlarmActivity) for the Wakey flavors, the minimal
 * press-and-hold screen for every other flavor.
 */
object AlarmActivityProvider {
    /** Named, not referenced, so a flavor without the moon screen builds without it. */
    private const val WAKEY_ALARM_ACTIVITY = "com.quanobex.moonworshipper.alarm.WakeyAlarmActivity"

    @Suppress("UNCHECKED_CAST")
    val activityClass: Class<out Activity>
        get() = if (FlavorUtils.isWakeyFlavor() || FlavorUtils.isWakeyPremiumFlavor()) {
            // Looked up by name on every access. The cast is unchecked, so the named class must be
            // an Activity.
            Class.forName(WAKEY_ALARM_ACTIVITY) as Class<out Activity>
        } else {
            MinimalAlarmActivity::class.java
        }

    fun activity(): Class<out Activity> = activityClass
}
