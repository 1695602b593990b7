/*
 * Carries one weather condition: numeric id, main label, description and icon string.
 */
package com.quanobex.moonworshipper.features.weather.entity

data class WeatherInfo(
    val id : Int,
    val main : String,
    val description : String,
    val icon : String
)
