/*
 * Contract each weather scene implements: drawable ids plus show, hide and cluster hooks.
 */
package lanlafen;

public interface WeatherAnimation {
    public int getAccentId();

    public int getBackgroundId();

    public int getForegroundId();

    public int getIconId();

    public void hide();

    public void show();

    public void updateCluster();
}
