/*
 * Single-method callback whose onForecastLoaded receives a StatusListener.
 */
package app.weather.callbacks;

import app.callback.StatusListener;

public interface ForecastCallback {
    void onForecastLoaded(StatusListener statusListener);
}
