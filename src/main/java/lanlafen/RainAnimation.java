/*
 * Rain scene with the storm accent and overlay, the plain night background, the rain icon and a
 * weakly held rain view. show starts the view and fades it to half opacity over 200 ms. hide
 * animates its alpha to 1.0 over 400 ms. updateCluster does nothing.
 */
package lanlafen;

import android.view.ViewPropertyAnimator;
import com.quanobex.moonworshipper.R;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView;

import java.lang.ref.WeakReference;

public final class RainAnimation implements WeatherAnimation {

    private final WeakReference rainRef;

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
        return R.drawable.ic_weather_rain;
    }

    public RainAnimation(AnimatedRainView rainView) {
        super();
        rainRef = new WeakReference(rainView);
    }

    public void show() {
        AnimatedRainView rainView = (AnimatedRainView)this.rainRef.get();
        if (rainView != null) {
            // start is called before the fade is queued, so the view is already running when its
            // opacity changes.
            rainView.start();
            rainView.animate().alpha(0.5F).setDuration(200L).start();
        }

    }

    public void hide() {
        AnimatedRainView rainView = (AnimatedRainView)this.rainRef.get();
        // animator stays null when the view has been collected, which skips the alpha change.
        ViewPropertyAnimator animator;
        if (rainView != null) {
            animator = rainView.animate();
        } else {
            animator = null;
        }

        if (animator != null) {
            animator.alpha(1.0F).setDuration(400L).start();
        }
    }

    public void updateCluster() {
    }

}
