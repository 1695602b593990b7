/*
 * Top-level weather record holding coordinates, timezone name and offset, current conditions and
 * the hourly list.
 */
package com.quanobex.moonworshipper.features.weather.entity

data class OpenWeatherMapResponse(
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val timezone_offset: Int,
    val current: CurrentWeather,
    val hourly: List<HourlyWeather>
)
