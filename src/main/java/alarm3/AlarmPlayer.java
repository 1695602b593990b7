/*
 * play stops any previous player, tries the requested sound and then the default alarm sound, and
 * on success starts the fade. fadeStep then runs on the main looper's handler every
 * FADE_STEP_MILLIS, setting the volume from the time elapsed since fadeStart until it is full.
 * silence and stop both remove pending fade steps, and stop also releases the player. failedUri is
 * shared by play, fail and each player's error listener, and decides whether a failure posts an
 * event.
 */
package alarm3;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import app.ui.res.AlarmSoundFailedEvent;
import logging.Log;
import reporting.ErrorReporter;

/**
 * Plays one alarm sound at a time through MediaPlayer on the alarm stream, looping, its volume
 * rising from silent to full over the fade-in time. A sound that cannot be played gives way to the
 * device's default alarm sound; when that fails too, an AlarmSoundFailedEvent asks the ringing
 * screen to have the service start again (once per failing sound, so a sound that never plays does
 * not retry forever).
 */
public final class AlarmPlayer {
    /**
     * Example: a 3000 ms fade takes about 30 steps.
     */
    private static final long FADE_STEP_MILLIS = 100;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * The last sound whose failure posted an event; a successful play of a different sound clears
     * it.
     */
    private Uri failedUri;
    private long fadeStart;
    /**
     * At least 1, so the division in fadeStep never divides by zero.
     */
    private long fadeDuration;

    private final Runnable fadeStep = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) return;
            // Example: with fadeDuration 2000 and 500 ms elapsed, fraction is 0.25; past 2000 ms
            // min holds it at 1, and the step stops posting itself.
            float fraction = Math.min(1f, (System.currentTimeMillis() - fadeStart) / (float) fadeDuration);
            setVolume(fraction);
            if (fraction < 1f) handler.postDelayed(this, FADE_STEP_MILLIS);
        }
    };

    public AlarmPlayer(Context context) {
        this.context = context;
    }

    /** Starts the sound, replacing any playing one; the volume reaches full after fadeInMillis. */
    public void play(Uri uri, long fadeInMillis) {
        stop();
        if (!start(uri)) {
            Uri fallback = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (fallback == null || !start(fallback)) {
                fail(uri);
                return;
            }
        }
        // A sound that failed before stays marked, so it asks for one retry only.
        if (!uri.equals(failedUri)) failedUri = null;
        fadeStart = System.currentTimeMillis();
        // A fade of 0 or less becomes 1 ms, so the volume is full at the first step that runs a
        // millisecond or more after play.
        fadeDuration = Math.max(1, fadeInMillis);
        setVolume(0f);
        handler.post(fadeStep);
    }

    /** Mutes the sound; it keeps playing silently until stopped. */
    public void silence() {
        // Without removing the pending step, the fade would raise the volume again.
        handler.removeCallbacks(fadeStep);
        setVolume(0f);
    }

    public void stop() {
        handler.removeCallbacks(fadeStep);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // Not started yet; released below either way.
            }
            mediaPlayer.release();
            // Clearing the field makes isPlaying false and makes a queued fade step return without
            // touching the released player.
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    private void fail(Uri uri) {
        if (!uri.equals(failedUri)) {
            failedUri = uri;
            EventBus.getDefault().post(new AlarmSoundFailedEvent());
        }
    }

    /**
     * On any exception the new player is released and mediaPlayer keeps its earlier value, which
     * is null after the stop in play.
     */
    private boolean start(final Uri uri) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ErrorReporter.report(new IllegalStateException("Alarm sound failed while playing: " + what + "/" + extra));
                    stop();
                    fail(uri);
                    // Returning true marks the error handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                }
            });
            player.prepare();
            player.start();
            // Assigned only after start succeeds, so a failing sound never leaves a half-prepared
            // player in the field.
            mediaPlayer = player;
            Log.debug("Playing alarm sound %s", uri);
            return true;
        } catch (Exception e) {
            ErrorReporter.report(new IllegalStateException("Could not play alarm sound " + uri, e));
            player.release();
            return false;
        }
    }

    private void setVolume(float volume) {
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }
}
