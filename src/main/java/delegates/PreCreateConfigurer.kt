/*
 * Sets the activity's volumeControlStream to STREAM_ALARM, so while that screen is in front the
 * hardware volume keys change the alarm stream.
 */
package delegates

import android.media.AudioManager
import app.location.LocationActivity

/**
 * Configures a screen before it is created: the volume keys set the alarm volume, the stream
 * the alarms and their previews play on.
 */
class PreCreateConfigurer private constructor() {
    companion object {
        fun apply(activity: LocationActivity<*>) {
            activity.volumeControlStream = AudioManager.STREAM_ALARM
        }
    }
}
