/*
 * Resolves an alarm's ringtone once, in the constructor, into three strings. The context and alarm
 * are used only there and are not kept, so they are not part of the serialized form. equals and
 * hashCode use uri and type only.
 */
package app.alarm.ringtone

import android.content.Context
import app.achievements.model.Alarm
import app.ringtones.RingtoneFactory
import app.ringtones.RingtoneResolver

/**
 * The ringtone an alarm plays: its own when it has one, otherwise the default ringtone from the
 * settings. [uri] is what the row and the ringtone picker start from; [type] is the ringtone type
 * ("wakey" for the built-in tones); [title] is the name the row shows.
 */
class RingtoneInfo(
    context: Context,
    alarm: Alarm,
    defaultRingtone: String,
    defaultRingtoneType: String
) : java.io.Serializable {

    val uri: String = RingtoneResolver.resolveUri(context, alarm, defaultRingtone, defaultRingtoneType).toString()

    val type: String = alarm.ringtoneType ?: defaultRingtoneType

    /**
     * Falls back to type when the factory gives no ringtone or no title.
     */
    val title: String = RingtoneFactory.createRingtoneForAlarm(context, alarm, defaultRingtone, defaultRingtoneType)?.title ?: type

    override fun equals(other: Any?): Boolean =
        other is RingtoneInfo && other.uri == uri && other.type == type

    override fun hashCode(): Int = uri.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "RingtoneInfo(uri=$uri, type=$type)"
}
