/*
 * Checks how ForecastViewModel turns a forecast served by a local WeatherServer into the ringing
 * screen's weather: the condition, the summary and the status. setUp stores one rainy forecast for
 * a fixed place and points the app at the server. Each test then places the device, builds a fresh
 * view model that refreshes against the ringing screen, and waits until it settles. The server's
 * request count shows when a stored forecast is reused. tearDown restores the locale, closes the
 * server and ends the screen if a test built it.
 */
package com.quanobex.moonworshipper.alarm

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.alarm.helpers.WeatherIconMapper
import app.config.AlarmActivityProvider
import app.settings.WeatherTemperaturePreference
import com.google.gson.JsonParser
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.placeDevice
import com.quanobex.moonworshipper.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.WeatherServer
import weather.WeatherCondition
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ForecastTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = WeatherServer()
    /**
     * Kept so tearDown can restore the default after the language test switches it to
     * Locale.GERMANY.
     */
    private val locale = Locale.getDefault()

    /** This build's ringing screen, opened as the alarm's notification opens it. */
    private val ringing = lazy {
        // Lazy, so the activity is built only when a refresh needs the screen; tearDown checks
        // isInitialized before ending it.
        Robolectric.buildActivity(AlarmActivityProvider.activity(), Intent(app, AlarmActivityProvider.activity()).putExtra("isTest", true)).setup()
    }
    private val ringingScreen get() = ringing.value.get() as BaseAlarmActivity<*>

    @Before
    fun setUp() {
        // Points the app's weather lookups at the local server; commit writes synchronously, so
        // the URL is in place before any test refreshes.
        app.sharedPrefs.edit().putString("weather_server_url", server.url).commit()
        // Rain in Berlin, in standard units: now 10 °C, later today 8 and 12 °C.
        val now = System.currentTimeMillis() / 1000
        // Stored under 52.52, 13.40, the spot the tests place the device at, while 48.85, 2.35 has
        // nothing stored. Temperatures are in kelvin (283.15 K is 10 °C), and the current
        // description carries both an English and a German text.
        server.store(52.52, 13.40, JsonParser.parseString("""{"timezone":"Europe/Berlin","timezone_offset":3600,
            "current":{"dt":$now,"temp":283.15,"feels_like":281.0,"wind_speed":4.0,
              "weather":[{"id":500,"main":"Rain","description":{"en":"light rain","de":"leichter Regen"},"icon":"10d"}]},
            "hourly":[{"dt":${now + 30},"temp":281.15,"weather":[{"id":500,"main":"Rain","description":"light rain","icon":"10d"}],"pop":0.8},
                      {"dt":${now + 40},"temp":285.15,"weather":[{"id":500,"main":"Rain","description":"light rain","icon":"10d"}],"pop":0.6}],
            "daily":[{"dt":$now,"temp":{"min":281.15,"max":285.15}}]}""").asJsonObject)
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        server.close()
        if (ringing.isInitialized()) ringing.value.pause().stop().destroy()
    }

    /** A view model of its own each time, as a new ringing screen gets one. */
    private fun refreshedForecast(): ForecastViewModel =
        ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))[ForecastViewModel::class.java]
            .also { it.refreshForecast(ringingScreen) }

    /**
     * Returns the same view model once either a summary or a status has been set, so the
     * assertions never read a refresh that is still in flight.
     */
    private fun ForecastViewModel.settled() = apply { waitUntil("forecast or status") { summaryFlow.value != null || statusFlow.value != null } }

    @Test
    fun forecastForTheDevicesPlaceIsFetchedOnceAndReusedForAnHour() {
        placeDevice(app, 52.52, 13.40)
        val first = refreshedForecast().settled()
        assertEquals(WeatherCondition.Rainy, first.forecastFlow.value)
        val summary = first.summaryFlow.value!!
        // Traced from the stored kelvin values: 283.15 − 273.15 gives the current 10, 281.15 gives
        // the minimum 8 and 285.15 the maximum 12.
        assertEquals(listOf("light rain", 8f, 12f, 10f), listOf(summary.condition, summary.minTemp, summary.maxTemp, summary.currentTemp))

        // Within the hour the stored forecast answers; one hour old, it is fetched again.
        assertEquals(summary, refreshedForecast().settled().summaryFlow.value)
        assertEquals(1, server.requests)
        // Backdates the stored fetch time by exactly 60 × 60 × 1000 ms, so the next refresh finds
        // the forecast an hour old and asks the server again.
        app.sharedPrefs.edit().putLong("lastForecastTime", System.currentTimeMillis() - 60 * 60 * 1000).commit()
        assertEquals(summary, refreshedForecast().settled().summaryFlow.value)
        assertEquals(2, server.requests)
    }

    @Test
    fun fahrenheitSettingAndLanguageReachTheForecast() {
        placeDevice(app, 52.52, 13.40)
        Locale.setDefault(Locale.GERMANY)
        app.preferences.writePreference(WeatherTemperaturePreference("f"))
        val summary = refreshedForecast().settled().summaryFlow.value!!
        // Fahrenheit is °C × 9 / 5 + 32: 8 becomes 46.4, 12 becomes 53.6 and 10 becomes 50. Under
        // the German locale the condition comes from the "de" description.
        assertEquals(listOf("leichter Regen", 46.4f, 53.6f, 50f), listOf(summary.condition, summary.minTemp, summary.maxTemp, summary.currentTemp))
    }

    @Test
    fun noPermissionNoPlaceOrNoForecastThereLeaveTheScreenWithoutAForecast() {
        fun assertNoForecast(status: AlarmEvent) = refreshedForecast().settled().let {
            assertEquals(status, it.statusFlow.value)
            assertNull(it.summaryFlow.value)
            assertEquals(WeatherCondition.PartlyCloudy, it.forecastFlow.value)
        }
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Denied location permission is reported as AlarmEvent.Ringing.INSTANCE. With permission
        // but no place the status is Snoozed, and a place with no stored forecast gives Dismissed.
        assertNoForecast(AlarmEvent.Ringing.INSTANCE)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertNoForecast(AlarmEvent.Snoozed.INSTANCE)
        placeDevice(app, 48.85, 2.35)
        assertNoForecast(AlarmEvent.Dismissed.INSTANCE)
        // Only the lookup at 48.85, 2.35 reached the server; the denied and unplaced cases end
        // before any request.
        assertEquals(1, server.requests)
    }

    @Test
    fun iconCodesMapToTheirConditions() {
        val codes = mapOf("11d" to WeatherCondition.Thunderstorm, "09n" to WeatherCondition.Rainy, "10d" to WeatherCondition.Rainy,
            "13n" to WeatherCondition.Snow, "50d" to WeatherCondition.Misty, "01n" to WeatherCondition.Clear,
            "02d" to WeatherCondition.PartlyCloudy, "03n" to WeatherCondition.PartlyCloudy, "04d" to WeatherCondition.Cloudy,
            "99d" to WeatherCondition.PartlyCloudy)
        // Maps each key through fromIconCode and compares whole maps, so a failure shows every
        // code at once; the unlisted "99d" is expected to give PartlyCloudy.
        assertEquals(codes, codes.mapValues { WeatherIconMapper.fromIconCode(it.key) })
    }
}
