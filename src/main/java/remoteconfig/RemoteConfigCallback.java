/*
 * Notified once AppConfig.applyConfig has finished.
 */
package remoteconfig;

public interface RemoteConfigCallback {

    public void onConfigReady();
}
