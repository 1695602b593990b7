package lanlafen;

import java.lang.ref.WeakReference;

import alarm3.LogoAnimator;

/**
 * show and hide do nothing; only updateCluster acts. Accent, background and icon ids match
 * PartlyCloudyAnimation, which drives the cluster differently.
 */
public final class CloudyAnimation implements WeatherAnimation {

    private final WeakReference<LogoAnimator> clusterRef;

    public int getAccentId() {
        return 2131230863;
    }

    public int getBackgroundId() {
        return 2131230861;
    }

    public int getForegroundId() {
        return 0;
    }

    public int getIconId() {
        return 2131231026;
    }

    public CloudyAnimation(LogoAnimator cluster) {
        super();
        clusterRef = new WeakReference(cluster);
    }

    public void hide() {
    }

    public void show() {
    }

    public void updateCluster() {
        // Nothing happens once the cluster has been collected.
        LogoAnimator cluster = clusterRef.get();
        if (cluster != null) {
            int i = 7 << 1;
            // the first parameter is left at its default value
            LogoAnimator.animateInWithDefaults(cluster, 0.0F, 1, null);
        }
    }
}
