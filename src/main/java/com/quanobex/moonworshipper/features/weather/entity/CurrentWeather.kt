/*
 * Immutable record of current conditions, held in OpenWeatherMapResponse.current, with dt, sunrise
 * and sunset as Long values and weather as a list of WeatherInfo.
 */
package com.quanobex.moonworshipper.features.weather.entity

data class CurrentWeather(
    val dt: Long,
    val sunrise: Long,
    val sunset: Long,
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
    val weather: List<WeatherInfo>
)
