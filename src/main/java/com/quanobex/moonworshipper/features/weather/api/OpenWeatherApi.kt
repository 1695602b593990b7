package com.quanobex.moonworshipper.features.weather.api

import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * OpenWeatherMap's One Call endpoint: current weather and the hourly forecast for a place.
 */
interface OpenWeatherApi {

    @GET("data/2.5/onecall")
    suspend fun getForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") apiKey: String,
        @Query("exclude") exclude: String,
        @Query("units") units: String,
        @Query("lang") language: String
    ): OpenWeatherMapResponse
}
