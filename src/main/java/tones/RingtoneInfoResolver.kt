/*
 * A static entry for Java callers that only builds a RingtoneInfo, so every call computes the uri
 * and source anew.
 */
package tones

import android.content.Context
import app.achievements.model.Alarm

object RingtoneInfoResolver {
    /** What the alarm (or, with none, the default ringtone) plays; see [RingtoneInfo]. */
    @JvmStatic
    fun resolve(context: Context, alarm: Alarm?, defaultRingtone: String, defaultRingtoneType: String): RingtoneInfo =
        RingtoneInfo(context, alarm, defaultRingtone, defaultRingtoneType)
}
