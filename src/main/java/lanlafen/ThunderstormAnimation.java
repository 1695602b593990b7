/*
 * Thunderstorm scene with the storm drawables, the thunder icon and two weakly held objects. show
 * starts the thunder view, hide does nothing, and updateCluster tints and animates the cloud
 * cluster. A target that has been collected is skipped.
 */
package lanlafen;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView;
import com.quanobex.moonworshipper.R;

import java.lang.ref.WeakReference;

import alarm3.LogoAnimator;

public final class ThunderstormAnimation implements WeatherAnimation {
    private final WeakReference clusterRef;
    private final WeakReference thunderRef;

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
        return R.drawable.ic_weather_thunder;
    }

    /**
     * The factory passes the thunder view first and the cluster second, matching this parameter
     * order.
     */
    public ThunderstormAnimation(AnimatedThunderView thunderView, LogoAnimator cluster) {
        super();
        clusterRef = new WeakReference(cluster);
        thunderRef = new WeakReference(thunderView);
    }

    public void show() {
        AnimatedThunderView thunderView = (AnimatedThunderView)thunderRef.get();
        if (thunderView != null) {
            thunderView.start();
        }

    }

    public void hide() {
    }

    public void updateCluster() {
        LogoAnimator cluster = (LogoAnimator)clusterRef.get();
        if (cluster != null) {
            // Runs on each updateCluster call while the cluster is reachable; nothing here guards
            // against repeated calls.
            cluster.tintAndAnimate();
        }

    }
}
