/*
 * Partly cloudy scene that returns the same drawable ids as the cloudy one and holds the
 * LogoAnimator weakly. Its only effect is updateCluster, which plays animateInSlow while the
 * cluster is still reachable. show and hide are no-ops.
 */
package lanlafen;

import java.lang.ref.WeakReference;
import com.quanobex.moonworshipper.R;

import alarm3.LogoAnimator;

public final class PartlyCloudyAnimation implements WeatherAnimation {
    private WeakReference clusterRef;

        public int getAccentId() {
            return R.drawable.weather_sky_cloudy;
        }

        public int getBackgroundId() {
            return R.drawable.weather_night_sky;
        }

        /**
         * Android never assigns 0 as a resource id, so no overlay drawable is named.
         */
        public int getForegroundId() {
            return 0;
        }

        public int getIconId() {
            return R.drawable.ic_weather_cloudy;
        }

        public PartlyCloudyAnimation(LogoAnimator cluster) {
            super();
            clusterRef = new WeakReference(cluster);
        }

        public void show() {
        }

        public void hide() {
        }

        public void updateCluster() {
            LogoAnimator cluster = (LogoAnimator)this.clusterRef.get();
            if (cluster != null) {
                cluster.animateInSlow();
            }

        }
}
