/*
 * Drives gapless looping in two phases. schedule posts a one-shot callback on the main looper one
 * fade length before a copy ends, and crossfade then animates both players' volumes over that same
 * fadeMs. At most one pending callback and one running animator exist, because each new request
 * cancels the old one. fadeMs is shared state set by schedule and read by crossfade, so a
 * crossfade uses the length from the most recent schedule.
 */
package sleep.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Times and runs the crossfades that loop a sleep sound without a gap: shortly before the playing
 * copy of a sound ends, the callback is told to start the next copy, and the two volumes cross over.
 */
public final class CrossfadeController {

    /** Told when the playing copy nears its end and the next copy should start. */
    public interface Callback {
        void onCrossfadeDue();
    }

    /** The longest crossfade; a sound shorter than twice this fades over half its length. */
    public static final long MAX_FADE_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingFade;
    private ValueAnimator animator;
    /**
     * Set by schedule and read by crossfade; it stays MAX_FADE_MS until the first schedule.
     */
    private long fadeMs = MAX_FADE_MS;

    /** Waits until the player is ready, then times the next crossfade from its duration. */
    public final void watch(ExoPlayer player, Callback callback) {
        player.addListener(new ReadyListener(player, this, callback));
    }

    static void startCrossfade(CrossfadeController controller, long durationMs, Callback callback) {
        controller.schedule(durationMs, callback);
    }

    /**
     * Tells the callback to start the next copy one fade before the end of a copy that plays
     * durationMs from now. An unknown or empty duration schedules nothing.
     */
    public final void schedule(long durationMs, Callback callback) {
        cancelPending();
        // ExoPlayer reports an unknown duration as a negative value, so this also skips players
        // whose length is not known yet.
        if (durationMs <= 0L) {
            return;
        }
        // Example: 10000 ms gives a 3000 ms fade posted at 7000 ms; 4000 ms gives 2000 posted at
        // 2000; 1 ms gives 0 posted at 1.
        fadeMs = Math.min(MAX_FADE_MS, durationMs / 2);
        pendingFade = callback::onCrossfadeDue;
        handler.postDelayed(pendingFade, durationMs - fadeMs);
    }

    /** Fades fading out to silence and fadingIn to full volume; onEnd runs when the fade is done. */
    public final void crossfade(ExoPlayer fadingOut, ExoPlayer fadingIn, Runnable onEnd) {
        stopAnimator();
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.setDuration(fadeMs);
        fade.addUpdateListener(new CrossfadeListener(fadingOut, fadingIn));
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                onEnd.run();
            }
        });
        animator = fade;
        fade.start();
    }

    static void updateCrossfade(ExoPlayer fadingOut, ExoPlayer fadingIn, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // The two volumes always sum to 1; at fraction 0.25 the outgoing copy plays at 0.75.
        fadingOut.setVolume(1f - fraction);
        fadingIn.setVolume(fraction);
    }

    /** Drops the timed crossfade and stops a running one where it is, without its end action. */
    public final void cancel() {
        cancelPending();
        stopAnimator();
    }

    private void cancelPending() {
        if (pendingFade != null) {
            handler.removeCallbacks(pendingFade);
            pendingFade = null;
        }
    }

    private void stopAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            // Listeners go before cancel because cancel still fires onAnimationEnd, which would
            // otherwise run the end action.
            running.removeAllListeners();
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }
}
