/*
 * Builds Ringtone models from a URI and a type string, and holds the app-wide current ringtone.
 * createRingtoneForAlarm takes the alarm's URI and type, falling back to the given defaults, and
 * passes them to createRingtone, which picks the model class by type.
 */
package app.ringtones;

import android.content.Context;
import android.net.Uri;

import app.achievements.model.Alarm;

import models.ContextRingtoneItem;
import models.Ringtone;
import models.UriRingtoneItem;
import models.WakeyRingtone;

import ringtones.DeviceRingtoneTitles;

public abstract class RingtoneFactory {
    /**
     * The shared selection is set by the picker launcher and by preview taps, and read when rows
     * bind to decide the highlight.
     */
    public static Ringtone currentRingtone;

    public static Ringtone createRingtoneForAlarm(Context context, Alarm alarm, String fallbackUri, String fallbackType) {
        Uri alarmURI = alarm.getRingtoneUriOrDefault(fallbackUri);
        String alarmRingtoneType = alarm.getRingtoneTypeOrDefault(fallbackType);
        return createRingtone(context, alarmURI, alarmRingtoneType);
    }

    public static Ringtone createRingtone(Context context, Uri ringtoneUri, String ringtoneType) {

        Ringtone ringtone = null;

        // A type other than "wakey", "uri" or "device" returns null; a null type throws
        // NullPointerException from the string switch.
        switch (ringtoneType) {
            case "wakey":

                // For "wakey", the URI's host is the resource name; for example, host "rain" gives
                // resource "rain" and the title found for it.
                String res = ringtoneUri.getHost();
                String name = RingtoneTitles.findRingtoneTitle(context, ringtoneUri);

                ringtone = new WakeyRingtone(context, res, name, true, false, null);
                break;

            case "uri":

                ringtone = new ContextRingtoneItem(context, ringtoneUri);
                break;

            case "device":

                name = DeviceRingtoneTitles.getTitle(context, ringtoneUri);

                ringtone = new UriRingtoneItem(ringtoneUri, name);
                break;
        }

        return ringtone;
    }
}
