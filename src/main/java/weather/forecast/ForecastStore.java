/*
 * Keeps the latest forecast in AppPreferences along with the time it was saved, so both can be
 * read back later.
 */
package weather.forecast;

import app.storage.AppPreferences;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse;

public final class ForecastStore {
    private final AppPreferences prefs;

    public ForecastStore(AppPreferences wakeySimplePrefs) {
        Intrinsics.checkNotNullParameter(wakeySimplePrefs, "wakeySimplePrefs");
        this.prefs = wakeySimplePrefs;
    }
    
    public final OpenWeatherMapResponse getForecast() {
        return prefs.getLastForecast();
    }
    
    public final long getTimestamp() {
        // Epoch milliseconds written by saveForecast. Subtract this from
        // System.currentTimeMillis() to get the forecast's age.
        return prefs.getLastForecastTime();
    }

    public final void saveForecast(OpenWeatherMapResponse openWeatherMapResponse) {
        Intrinsics.checkNotNullParameter(openWeatherMapResponse, "forecast");
        Timber.Forest.d("Saving forecast");
        // The stored time is the wall clock at save time, not a time taken from the response.
        this.prefs.saveForecast(openWeatherMapResponse, System.currentTimeMillis());
    }
}
