/*
 * Immutable record of one forecast hour in OpenWeatherMapResponse.hourly. Unlike CurrentWeather,
 * it has no sunrise or sunset but adds wind_gust, pop and a nullable rain.
 */
package com.quanobex.moonworshipper.features.weather.entity

data class HourlyWeather(
    val dt: Long,
    val temp: Float,
    val feels_like: Float,
    val pressure: Int,
    val humidity: Int,
    val dew_point: Float,
    val uvi: Float,
    val clouds: Int,
    val visibility: Int,
    val wind_speed: Float,
    val wind_deg: Int,
    val wind_gust: Float,
    val weather: List<WeatherInfo>,
    val pop: Float,
    val rain: RainInfo?
)
