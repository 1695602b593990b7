/*
 * Finds a built-in ringtone's title by matching the URI's host against each ringtone's resource
 * name in list order. The first match wins, and no match returns "No Title Found".
 */
package app.ringtones;

import android.content.Context;
import android.net.Uri;

import com.quanobex.moonworshipper.App;

import models.WakeyRingtone;

import java.util.List;

public abstract class RingtoneTitles {
    public static String findRingtoneTitle(Context context, Uri uri) {
        String res = uri.getHost();

        App app = App.getApp(context);
        List ringtones = app.builtInRingtonesRepository.getRingtones();
        int i = 0;
        int size = ringtones.size();
        // A null host makes contentEquals throw NullPointerException as soon as the list has an
        // entry.
        while (i < size) {
            boolean matches = ((WakeyRingtone) ringtones.get(i)).getResourceName().contentEquals(res);
            if (matches) {
                return ((WakeyRingtone) ringtones.get(i)).getTitle();
            }
            i++;
        }
        return "No Title Found";
    }
}
