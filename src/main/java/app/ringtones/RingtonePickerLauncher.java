/*
 * Opens RingtonePickerActivity for a result with request code 64. It first stores the ringtone to
 * preselect in RingtoneFactory.currentRingtone, which the picker's rows read for their highlight.
 */
package app.ringtones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.achievements.model.Alarm;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

import models.Ringtone;

public abstract class RingtonePickerLauncher {
    public static void startPicker(Context context, Ringtone ringtone) {
        RingtoneFactory.currentRingtone = ringtone;

        Intent intent = new Intent(context, RingtonePickerActivity.class);
        // The context must be an Activity; anything else throws ClassCastException.
        Activity activity = (Activity) context;

        activity.startActivityForResult(intent, 64);
    }

    public static void startPickerForAlarm(FragmentActivity fragment, Alarm alarm, String fallbackUri, String fallbackTitle) {
        // fallbackTitle is passed on as the fallback ringtone type, not as a title.
        Ringtone ringtone = RingtoneFactory.createRingtoneForAlarm(fragment, alarm, fallbackUri, fallbackTitle);
        RingtoneFactory.currentRingtone = ringtone;
        Intent intent = new Intent(fragment, RingtonePickerActivity.class);
        // The alarm's id is sent under the "id" key.
        intent.putExtra("id", alarm.getId());
        fragment.startActivityForResult(intent, 64);
    }
}
