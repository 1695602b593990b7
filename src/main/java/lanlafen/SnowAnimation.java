/*
 * Snow scene with the storm accent and overlay, the plain night background, the snow icon and a
 * weakly held snow view. show starts the view and fades it to full opacity over 200 ms. hide
 * animates its alpha to 0.9 over 400 ms. updateCluster does nothing.
 */
package lanlafen;

import android.view.ViewPropertyAnimator;
import com.quanobex.moonworshipper.R;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView;

import java.lang.ref.WeakReference;

public final class SnowAnimation implements WeatherAnimation {
    
    private final WeakReference snowRef;

    public int getAccentId() {
        return R.drawable.weather_sky_storm;
    }

    public int getBackgroundId() {
        return R.drawable.weather_night_sky;
    }

    public int getForegroundId() {
        return R.drawable.weather_overlay_storm;
    }

    public int getIconId() {
        return R.drawable.ic_weather_snow;
    }

    public SnowAnimation(AnimatedSnowView snowView) {
        super();
        snowRef = new WeakReference(snowView);
    }

    public void show() {
        AnimatedSnowView snowView = (AnimatedSnowView)snowRef.get();
        if (snowView != null) {
            // start runs before the fade, so the view is already animating while it becomes
            // opaque.
            snowView.start();
            snowView.animate().alpha(1.0F).setDuration(200L).start();
        }

    }

    public void hide() {
        AnimatedSnowView snowView = (AnimatedSnowView)snowRef.get();
        // animator stays null when the view has been collected, which skips the alpha change.
        ViewPropertyAnimator animator;
        if (snowView != null) {
            animator = snowView.animate();
        } else {
            animator = null;
        }

        if (animator != null) {
            animator.alpha(0.9F).setDuration(400L).start();
        }
    }

    public void updateCluster() {
    }

}
