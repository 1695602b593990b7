/*
 * Computes source and uri once, in the constructor, from the alarm or from the two defaults; only
 * the title waits until name is first read. Each value has one branch for an alarm and one for the
 * defaults.
 */
package tones

import android.content.Context
import android.net.Uri
import app.achievements.model.Alarm
import app.ringtones.RingtoneFactory
import app.ringtones.RingtoneResolver
import utils.RingtoneUtils

/**
 * The sound an alarm plays: the uri the player opens, its source ("wakey" for a built-in sound,
 * "uri" for an imported file, "device" for a device ringtone) and its title. An alarm without a
 * ringtone of its own, or no alarm at all, takes the default ringtone.
 */
class RingtoneInfo(
    context: Context,
    alarm: Alarm?,
    defaultRingtone: String,
    defaultRingtoneType: String,
) {
    /**
     * Kept for the lazy name lookup, which may run long after construction, so no activity context
     * is held.
     */
    private val appContext: Context = context.applicationContext

    val source: String = alarm?.getRingtoneTypeOrDefault(defaultRingtoneType) ?: defaultRingtoneType

    val uri: Uri = if (alarm != null) {
        RingtoneResolver.resolveUri(context, alarm, defaultRingtone, defaultRingtoneType)
    } else if (defaultRingtoneType.contentEquals("wakey")) {
        // With no alarm and a built-in default, the host part of the default string names the raw
        // resource whose uri is used.
        RingtoneUtils.getUriFor(context, RingtoneUtils.findRingtone(context, Uri.parse(defaultRingtone).host))
    } else {
        Uri.parse(defaultRingtone)
    }

    /** Looked up on first use: a device ringtone's title comes from the system. */
    val name: String by lazy {
        val ringtone = if (alarm != null) {
            RingtoneFactory.createRingtoneForAlarm(appContext, alarm, defaultRingtone, defaultRingtoneType)
        } else {
            RingtoneFactory.createRingtone(appContext, Uri.parse(defaultRingtone), defaultRingtoneType)
        }
        // Falls back to the uri's text when no ringtone could be made or it has no title.
        ringtone?.title ?: uri.toString()
    }
}
