/*
 * Requests forecasts from an OpenWeatherApi with an API key fixed at construction. The nested
 * singleton factory builds fetchers around the API that ApiProvider supplies.
 */
package weather.forecast;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi;

import app.ui.res.ApiProvider;

public final class ForecastFetcher {
    private final OpenWeatherApi api;
    private final String apiKey;

    public ForecastFetcher(OpenWeatherApi openWeatherApi, String apiKey) {
        Intrinsics.checkNotNullParameter(openWeatherApi, "openWeatherApi");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.api = openWeatherApi;
        this.apiKey = apiKey;
    }

    /**
     * This is a Kotlin suspend call made from Java. The result arrives through the continuation,
     * and the return value is either the response or the coroutine suspension marker.
     */
    public final Object fetchForecast(double latitude, double longitude, String units, String language, Continuation continuation) {
        // Only coordinates, units and language change between calls. The key and the string
        // "minutely,daily" stay the same.
        return api.getForecast(latitude, longitude, apiKey, "minutely,daily", units, language, continuation);
    }

    public static final class ForecastFetcherFactory {
        public static final ForecastFetcherFactory instance = new ForecastFetcherFactory();

        private ForecastFetcherFactory() {
        }

        public final ForecastFetcher create(String apiKey) {
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");
            // The API is fetched from the provider again on every create call.
            OpenWeatherApi weatherApi = ApiProvider.Companion.getOpenWeatherApi();
            return new ForecastFetcher(weatherApi, apiKey);
        }
    }
}
