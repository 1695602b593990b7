/*
 * Saves a ringtone choice onto an alarm. It resolves the alarm id, loads the alarm asynchronously,
 * writes the ringtone type and the URI string onto it, and then updates it, so a successful save
 * ends in the registration-complete broadcast from AlarmRegistrationCallback.
 */
package alarm.actions;

import android.content.Context;
import android.net.Uri;

import app.achievements.model.Alarm;
import app.alarm.async.AsyncAlarmRepository;
import app.prefs.store.LastEditedAlarmIdEntry;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.App;

public final class AlarmRingtones {
    public static final AlarmRingtones INSTANCE = new AlarmRingtones();

    private AlarmRingtones() {
    }

    /**
     * An alarm id of -1 means none was given. If the id is still -1 after the preference lookup,
     * IllegalStateException is thrown before any repository call.
     */
    public static final void setRingtone(final Context context, int alarmId, final Uri ringtoneUri, final String ringtoneType) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(ringtoneUri,"ringtoneUri");
        Intrinsics.checkNotNullParameter(ringtoneType,"ringtoneType");
        final App from = App.getApp(context);
        // Fall back to the last edited alarm when no id was passed
        if (alarmId == -1) {
            alarmId = from.getPreferences().readInt(new LastEditedAlarmIdEntry());
        }
        if (alarmId == -1) {
            throw new IllegalStateException("alarm id is illegal after preferences fallback - should be a super extreme case");
        }
        // Both fields are set inside the
        // callback, so they are saved in one update.
        from.getAlarmRepositoryWrapper().getAlarm(alarmId, new AsyncAlarmRepository.AlarmCallback() {
            @Override
            public void onAlarmLoaded(Alarm alarm) {
                Intrinsics.checkNotNullParameter(alarm,"alarm");
                alarm.setRingtoneType(ringtoneType);
                alarm.setRingtoneUri(ringtoneUri.toString());
                // The update runs only after the load callback fires, and it uses the alarm object
                // that was just loaded.
                from.getAlarmRepositoryWrapper().updateAlarm(alarm, new AlarmRegistrationCallback(from));
            }
        });
    }
}
