/*
 * apply locks the activity to portrait when DeviceInfo says it is not a tablet; on tablets it
 * leaves requestedOrientation untouched, so whatever orientation was set before still applies.
 */
package delegates

import android.content.pm.ActivityInfo
import app.location.LocationActivity
import app.utils.DeviceInfo

/**
 * Runs before a screen is created: phones keep their screens in portrait, tablets follow the
 * device's rotation.
 */
class PreCreateDelegate private constructor() {
    companion object {
        fun apply(activity: LocationActivity<*>) {
            if (!DeviceInfo.INSTANCE.isTablet(activity)) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
