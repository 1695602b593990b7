/*
 * Relays every animation frame to CrossfadeController.updateCrossfade along with the two players
 * fixed at construction, so the animator's progress drives the crossfade between them.
 */
package sleep.player;

import android.animation.ValueAnimator;

import androidx.media3.exoplayer.ExoPlayer;

public final class CrossfadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExoPlayer playerA;
    public final ExoPlayer playerB;

    public CrossfadeListener(ExoPlayer playerA, ExoPlayer playerB) {
        this.playerA = playerA;
        this.playerB = playerB;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CrossfadeController.updateCrossfade(this.playerA, this.playerB, valueAnimator);
    }
}
