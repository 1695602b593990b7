/*
 * Plays the alarm sound and vibration through one shared AlarmPlayer and stops them again. start
 * resolves the ringtone from the alarm preferences, logs which kind of tone it is, hands the URI
 * to the player and may start a looping vibration. The static playing flag links the two: start
 * calls stop first so a new alarm replaces a running one, and stop acts only after a start.
 */
package alarm3;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Vibrator;

import com.quanobex.moonworshipper.App;

import java.util.concurrent.TimeUnit;

import tones.RingtoneInfo;
import tones.RingtoneInfoResolver;
import logging.Log;
import reporting.ErrorReporter;
import app.prefs.entries.RingtoneEntry;
import app.ringtones.RingtoneResolver;
import app.achievements.model.Alarm;
import app.utils.AppProvider;
import utils.RingtoneUtils;
import app.utils.VibratorUtils;

public abstract class AlarmKlaxon {

    /**
     * 500 ms off, then 500 ms on; with repeat index 0 the pattern loops until cancelled.
     */
    private static final long[] VIBRATE_PATTERN = {500, 500};

    private static AlarmPlayer player;
    private static boolean playing = false;

    /**
     * Lazily builds one player on the application context; the class lock stops two threads from
     * creating separate players.
     */
    private static AlarmPlayer getService(Context context) {
        synchronized (AlarmKlaxon.class) {
            if (player == null) {
                player = new AlarmPlayer(context.getApplicationContext());
            }
            return player;
        }
    }

    private static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void silence() {
        player.silence();
    }

    private static void reportAlarmSound(Context context, Alarm mAlarm, String tone, String alarm) {
        RingtoneInfo ringtoneInfo = RingtoneInfoResolver.resolve(context, mAlarm, tone, alarm);

        // Reduces the source to an analytics label: a "wakey" tone keeps its own name, a "device"
        // tone becomes "Android", and anything else becomes "Custom".
        String name = ringtoneInfo.getSource().contentEquals("wakey") ?
                ringtoneInfo.getName() :
                ringtoneInfo.getSource().contentEquals("device") ? "Android" : "Custom";

        AppProvider.get(context).analytics.log(new RingtoneEntry(name));
    }

    public static void start(Context context, Alarm mAlarm, boolean isTest, boolean staircase, long snoozeLengthSeconds, AlarmPreferences alarmPrefs, boolean playVibration) {
        // Stop any previous playback before starting a new one.
        stop(context);

        Log.debug("AlarmKlaxon.start()");

        // Given to the player with the URI: with staircase on, the snooze length, so 300 s becomes
        // 300000 ms; otherwise a fixed 1000 ms.
        long duration = TimeUnit.SECONDS.toMillis(staircase ? snoozeLengthSeconds : 1);
        String tone;
        String alarm;
        try {
            tone = alarmPrefs.getRingtoneUri().getValue();
            alarm = alarmPrefs.getRingtoneSource().getValue();
        } catch (Exception e) {
            tone = App.getApp(context).getBuiltInRingtonesRepository().getRingtones().get(0).getUri().toString();
            alarm = "wakey";
            ErrorReporter.report(e);
        }

        Uri uri;
        if (mAlarm != null) {
            uri = RingtoneResolver.resolveUri(context, mAlarm, tone, alarm);
        } else {
            // Without an alarm, a "wakey" tone is looked up by the host part of its URI, while any
            // other source plays the stored URI as is.
            uri = alarm.contentEquals("wakey") ? RingtoneUtils.getUriFor(context, RingtoneUtils.findRingtone(context, Uri.parse(tone).getHost())) : Uri.parse(tone);
        }

        try {
            reportAlarmSound(context, mAlarm, tone, alarm);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        getService(context).play(uri, duration);
        // Any null alarm vibrates, since useAlarmSettings is then true; a given alarm vibrates if
        // it has vibration on or playVibration is set.
        boolean vibrate = mAlarm == null && !isTest;
        boolean useAlarmSettings = mAlarm == null || mAlarm.isVibrate();
        if (vibrate || useAlarmSettings || playVibration) {
            Vibrator vibrator = getVibrator(context);
            if (RingtoneUtils.supportsAudioAttributes()) {
                vibrateWithAudioAttributes(vibrator);
            } else {
                vibrator.vibrate(VIBRATE_PATTERN, 0);
            }
        }
        playing = true;
    }

    public static void stop(Context context) {
        if (playing) {
            Log.debug("AlarmKlaxon.stop()");

            playing = false;

            getService(context).stop();

            VibratorUtils.cancelVibration(context);
        }
    }

    private static void vibrateWithAudioAttributes(Vibrator vibrator){
        vibrator.vibrate(VIBRATE_PATTERN, 0,
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
        );
    }
}
