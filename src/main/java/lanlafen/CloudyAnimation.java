/*
 * Describes the cloudy weather scene: fixed drawable ids for accent, background and icon, no
 * foreground, and one cluster animation. The LogoAnimator is held only weakly, so this object
 * never keeps it alive. show and hide do nothing; updateCluster is the only call with an effect.
 */
package lanlafen;

import java.lang.ref.WeakReference;
import com.quanobex.moonworshipper.R;

import alarm3.LogoAnimator;

public final class CloudyAnimation implements WeatherAnimation {

    private final WeakReference<LogoAnimator> clusterRef;

    public int getAccentId() {
        return R.drawable.weather_sky_cloudy;
    }

    public int getBackgroundId() {
        return R.drawable.weather_night_sky;
    }

    public int getForegroundId() {
        return 0;
    }

    public int getIconId() {
        return R.drawable.ic_weather_cloudy;
    }

    public CloudyAnimation(LogoAnimator cluster) {
        super();
        clusterRef = new WeakReference(cluster);
    }

    public void hide() {
    }

    public void show() {
    }

    /**
     * Passes the cluster to the static defaults animation with 0.0F, 1 and null, or does nothing
     * once the cluster has been collected.
     */
    public void updateCluster() {
        LogoAnimator cluster = clusterRef.get();
        if (cluster != null) {
            int i = 7 << 1;
            // the first parameter is left at its default value
            LogoAnimator.animateInWithDefaults(cluster, 0.0F, 1, null);
        }
    }
}
