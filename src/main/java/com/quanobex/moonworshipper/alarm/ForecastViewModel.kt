/*
 * Provides the alarm screen with the current weather. refreshForecast reuses a cached forecast
 * younger than an hour. Otherwise it checks coarse location permission, gets a location and
 * fetches a new forecast, which is saved to ForecastStore. publishForecast turns each response
 * into a WeatherCondition for forecastFlow and a min/max summary for summaryFlow. Failures are not
 * thrown to callers: they set statusFlow to an AlarmEvent value, which a collector started in init
 * logs. The fetcher and the store are resolved lazily from the App.
 */
package com.quanobex.moonworshipper.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.events.FetchingWeatherForecastEvent
import app.alarm.helpers.WeatherForecastModel
import app.alarm.helpers.WeatherIconMapper
import app.settings.WeatherTemperaturePreference
import app.utils.TimeUtils
import app.utils.app
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.Locale
import reporting.ErrorReporter
import weather.WeatherCondition
import weather.forecast.ForecastFetcher
import weather.forecast.ForecastStore

class ForecastViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on the first network fetch only, so a refresh served from the cache never reads the
     * weather API key.
     */
    private val weatherApi: ForecastFetcher by lazy {
        ForecastFetcher.ForecastFetcherFactory.instance.create(application.app().purchaseManager.weatherApiKey)
    }
    private val forecastStore: ForecastStore by lazy {
        application.app().openWeatherLocalRepository
    }

    /**
     * Starts at the same PartlyCloudy fallback that mapIconToCondition uses, so the screen has a
     * condition before any forecast arrives.
     */
    private val _forecast = MutableStateFlow(WeatherCondition.PartlyCloudy)
    val forecastFlow: StateFlow<WeatherCondition> = _forecast

    private val _summaryForecast = MutableStateFlow<WeatherForecastModel?>(null)
    val summaryFlow: StateFlow<WeatherForecastModel?> = _summaryForecast

    /**
     * Null until a failure. refreshForecast sets Ringing for missing permission, Snoozed for no
     * location and Dismissed for a failed fetch. Being a StateFlow, setting the same value twice
     * emits only once.
     */
    private val _forecastStatus = MutableStateFlow<AlarmEvent?>(null)
    val statusFlow: StateFlow<AlarmEvent?> = _forecastStatus

    /**
     * Null and any value not listed return without logging.
     */
    private object ForecastStateLogger : FlowCollector<AlarmEvent?> {
        override suspend fun emit(value: AlarmEvent?) {
            val message = when (value) {
                AlarmEvent.Ringing.INSTANCE -> "No Location Permission"
                AlarmEvent.Snoozed.INSTANCE -> "No Location"
                AlarmEvent.Dismissed.INSTANCE -> "No Forecast"
                AlarmEvent.Stopped.INSTANCE -> "Unknown Error"
                else -> return
            }
            Timber.Forest.d(message)
        }
    }

    init {
        // StateFlow collection never completes, so this runs until viewModelScope is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            _forecastStatus.collect(ForecastStateLogger)
        }
    }

    private fun mapIconToCondition(openWeather: OpenWeatherMapResponse?): WeatherCondition {
        // Only the first weather entry's icon is used; a null anywhere in the chain yields
        // PartlyCloudy.
        return openWeather?.current?.weather?.firstOrNull()?.icon?.let { WeatherIconMapper.fromIconCode(it) }
            ?: WeatherCondition.PartlyCloudy
    }

    private fun buildWeatherSummary(openWeather: OpenWeatherMapResponse): WeatherForecastModel? {
        val currentDescription = openWeather.current.weather.firstOrNull()?.description ?: "Unknown"
        // Only the remaining hours of today count towards the min/max temperature
        val hourlyToday = openWeather.hourly.filter { TimeUtils.isToday(it.dt * 1000) && it.dt >= System.currentTimeMillis() / 1000 }
        // Late in the evening no hour is left today: no summary, the screen shows its message.
        val minTemp = hourlyToday.minOfOrNull { it.temp } ?: return null
        // maxOf cannot throw here, because reaching this line means minOfOrNull found at least one
        // hour.
        val maxTemp = hourlyToday.maxOf { it.temp }
        // Past hours are excluded from min/max, so the current temperature can fall outside that
        // range.
        val currentTemp = openWeather.current.temp

        return WeatherForecastModel(currentDescription, minTemp, maxTemp, currentTemp)
    }

    private fun publishForecast(openWeather: OpenWeatherMapResponse) {
        Timber.Forest.d("Mapping Forecast")
        _forecast.value = mapIconToCondition(openWeather)
        // A null summary replaces any earlier one, clearing it from summaryFlow.
        _summaryForecast.value = buildWeatherSummary(openWeather)
    }

    private suspend fun requestForecast(location: Location, units: String): OpenWeatherMapResponse {
        val lang = getLanguageCode()
        // Any failure in the fetch, the cast or the save propagates to the catch in
        // refreshForecast. The save happens before returning so a later refresh can find the
        // result in forecastStore.
        val result = weatherApi.fetchForecast(location.latitude, location.longitude, units, lang) as OpenWeatherMapResponse
        forecastStore.saveForecast(result)
        return result
    }

    private fun getCachedForecast(): OpenWeatherMapResponse? {
        (getApplication<Application>() as App).analytics.track(FetchingWeatherForecastEvent())
        return forecastStore.forecast
    }

    @SuppressLint("MissingPermission")
    private suspend fun getLocationWithFallback(activity: BaseAlarmActivity<*>): Location? {
        val locationClient = LocationServices.getFusedLocationProviderClient(activity)
        return try {
            // A 5 s request at balanced power with coarse granularity and no cancellation token. A
            // null result is not an exception, so it is returned as null without trying the
            // fallbacks.
            locationClient.getCurrentLocation(
                CurrentLocationRequest.Builder()
                    .setDurationMillis(5000)
                    .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setGranularity(Granularity.GRANULARITY_COARSE)
                    .build(),
                null
            ).await()
        } catch (ex: Exception) {
            ErrorReporter.report(Exception("Failed to get fresh location, trying to return last location", ex))
            // Without Play services (e.g. under Robolectric) the fused client fails here too; the
            // platform's last known location (GeoLocation) answers instead.
            try { locationClient.lastLocation.await() } catch (e: Exception) { activity.app().geoLocation.lastLocation }
        }
    }

    private fun getLanguageCode(): String {
        val language = Locale.getDefault().language
        // Java locales may report Hebrew as the legacy code "iw"; every other language code is
        // sent unchanged.
        if(language.contentEquals("iw")) {
            return "he"
        }
        return language
    }

    private fun getUnitSystem(): String {
        val temperaturePreference = (getApplication<Application>() as App).preferences.refresh(WeatherTemperaturePreference())
        // Only "c" selects metric; any other stored value gives imperial.
        return if (temperaturePreference.value == "c") "metric" else "imperial"
    }

    private fun hasCoarseLocationPermission(activity: BaseAlarmActivity<*>): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // A cached forecast younger than one hour is reused
    private fun isCachedForecastFresh(cachedForecast: OpenWeatherMapResponse?): Boolean {
        val cachedForecastTimestamp = forecastStore.timestamp
        // Timestamps are in milliseconds. For example, at 10:00 a cache stamped 9:30 is fresh (30
        // minutes), while one stamped exactly 9:00 is stale because of the <= comparison.
        if (cachedForecast == null || cachedForecastTimestamp <= System.currentTimeMillis() - (60 * 60 * 1000)) {
            return false
        }
        val ageInMinutes = (System.currentTimeMillis() - cachedForecastTimestamp) / 1000 / 60
        Timber.Forest.d("Using last forecast from $ageInMinutes minutes ago")
        return true
    }

    fun refreshForecast(activity: BaseAlarmActivity<*>) {
        viewModelScope.launch {
            val units = getUnitSystem()
            val cachedForecast = getCachedForecast()
            // The cache is checked before the permission, so a fresh cached forecast is shown even
            // without location access.
            if (isCachedForecastFresh(cachedForecast)) {
                Timber.Forest.d("Using Existing Forecast")
                // The !! cannot fail, since isCachedForecastFresh returns true only for a non-null
                // forecast.
                publishForecast(cachedForecast!!)
                return@launch
            }
            Timber.Forest.d("Fetching New Forecast")

            if (!hasCoarseLocationPermission(activity)) {
                _forecastStatus.value = AlarmEvent.Ringing.INSTANCE
                return@launch
            }
            val location = getLocationWithFallback(activity)
            if (location == null) {
                Timber.Forest.e("Failed to Fetch Location")
                _forecastStatus.value = AlarmEvent.Snoozed.INSTANCE
                return@launch
            }

            // The catch covers the fetch, the save and the publishing of the result.
            try {
                val forecastResult = requestForecast(location, units)
                publishForecast(forecastResult)
            } catch (ex: Exception) {
                ErrorReporter.report(ex)
                Timber.Forest.e(ex, "Failed to Fetch Forecast")
                _forecastStatus.value = AlarmEvent.Dismissed.INSTANCE
            }
        }
    }

}
