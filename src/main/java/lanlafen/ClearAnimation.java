/*
 * Implements WeatherAnimation for a clear sky by returning fixed drawable ids. It keeps no state,
 * so any instance behaves the same and the animation calls may come in any order.
 */
package lanlafen;

import com.quanobex.moonworshipper.R;

/**
 * A clear sky: only the resources change; there is nothing to animate, so show, hide and
 * updateCluster do nothing. No overlay over the figure.
 */
public final class ClearAnimation implements WeatherAnimation {

    public int getAccentId() {
        return R.drawable.weather_sky_clear;
    }

    public int getBackgroundId() {
        return R.drawable.weather_night_sky;
    }

    public int getForegroundId() {
        return 0;
    }

    public int getIconId() {
        return R.drawable.ic_weather_clear;
    }

    public void show() {
    }

    public void hide() {
    }

    public void updateCluster() {
    }
}
