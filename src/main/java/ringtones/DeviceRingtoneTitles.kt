/*
 * Resolves a ringtone URI to a display title through RingtoneManager, using the URI text when no
 * ringtone resolves.
 */
package ringtones

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

/**
 * Titles of the device's own ringtones, as the system's ringtone picker shows them.
 */
object DeviceRingtoneTitles {
    /** Falls back to the URI itself when the system knows no ringtone there. */
    @JvmStatic
    fun getTitle(context: Context, uri: Uri): String {
        val ringtone = RingtoneManager.getRingtone(context, uri)
        return ringtone?.getTitle(context) ?: uri.toString()
    }
}
