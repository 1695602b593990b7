/*
 * Drives the misty scene from two star layers and a fog image, each held weakly so that a
 * collected view is skipped rather than kept alive. show dims the stars and fades the fog, then
 * chains a slow downward drift. hide lifts the fog back by the same fraction of its height.
 * updateCluster does nothing.
 */
package lanlafen;

import android.animation.Animator;
import com.quanobex.moonworshipper.R;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.sofakingforever.stars.AnimatedStarsView;

import java.lang.ref.WeakReference;

public final class MistyAnimation implements WeatherAnimation {
    private final WeakReference fogRef;
    private final WeakReference starsRef1;
    private final WeakReference starsRef2;

    public int getAccentId() {
        return R.drawable.weather_sky_misty;
    }

    public int getBackgroundId() {
        return R.drawable.weather_night_sky_misty;
    }

    public int getForegroundId() {
        return R.drawable.weather_overlay_misty;
    }

    public int getIconId() {
        return R.drawable.ic_weather_misty;
    }

    public MistyAnimation(AnimatedStarsView starsView1, AnimatedStarsView starsView2, ImageView fogView) {
        super();
        this.fogRef = new WeakReference(fogView);
        this.starsRef1 = new WeakReference(starsView1);
        this.starsRef2 = new WeakReference(starsView2);
    }

    public void show() {
        AnimatedStarsView starsView1 = (AnimatedStarsView)this.starsRef1.get();
        if (starsView1 != null) {
            // Each star layer goes to 30% opacity over 300 ms; a layer that findViewById did not
            // find is a null referent and is skipped.
            starsView1.animate().alpha(0.3F).setDuration(300L).start();
        }

        AnimatedStarsView starsView2 = (AnimatedStarsView)this.starsRef2.get();
        if (starsView2 != null) {
            starsView2.animate().alpha(0.3F).setDuration(300L).start();
        }

        final ImageView fogView = (ImageView)this.fogRef.get();
        if (fogView != null) {
            // The drift reads getHeight when the fade ends: a 400 px fog moves 300 px down over 60
            // s. Clearing the listener first stops this callback from running again when the drift
            // itself ends.
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // slowly let the fog drift back down once it has faded
                    fogView.animate().setListener(null).translationYBy(fogView.getHeight() * 3.0F / 4.0F).alpha(0.5F).setDuration(60000L).start();
                }
            };
            fogView.animate().alpha(0.1F).setDuration(500L).setListener(listener).start();
        }

    }

    public void hide() {
        ImageView fogView = (ImageView)this.fogRef.get();
        if (fogView != null) {
            // Rises by three quarters of the current height and clears the listener, so show's
            // drift callback is not attached to this animation.
            fogView.animate().setListener(null).translationYBy(fogView.getHeight() * -3.0F / 4.0F).alpha(0.2F).setDuration(1000L).start();
        }

    }

    public void updateCluster() {
    }

}
