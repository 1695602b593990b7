/*
 * Maps a weather forecast response, read through Gson's SerializedName keys, into nested data
 * classes whose fields are private and read through getters. A result counts as valid when it
 * holds at least one forecast day. It counts as invalidated when it is not valid, or when the
 * location's local time does not fall on today. Today is judged by ValueChecks.isToday on an
 * ApixuTime built from the epoch. The same today check picks the primary day out of the forecast
 * list.
 */
package com.quanobex.moonworshipper.network.fetcher.weather.apixu

import com.google.gson.annotations.SerializedName
import com.quanobex.moonworshipper.util.ValueChecks

data class ApixuForecastResult(@SerializedName("location") val location: WeatherApiLocation,
                               @SerializedName("forecast") val forecast: Forecast?) {

    /**
     * Both the forecast object and its day list must be present; for example, "forecastday": []
     * gives false, just like a missing forecast.
     */
    fun isValid(): Boolean {
        val forecastDays = forecast?.getForecastDays()
        return forecastDays != null && forecastDays.isNotEmpty()
    }

    fun isInvalidated(): Boolean {
        // Because of short-circuiting, the location's epoch is only checked when the result is
        // already valid.
        return !isValid() || !ValueChecks.isToday(ApixuTime.fromEpoch(location.getLocalTimeEpoch()))
    }

    data class Forecast(@SerializedName("forecastday") private val forecastday: List<DailyForecast>? = null) {
        fun getForecastDays(): List<DailyForecast>? {
            return forecastday
        }

        fun getPrimaryDay(): DailyForecast? {
            // Returns the first entry dated today. It returns null when no entry is today or the
            // list is absent, so a response holding only past days has no primary day.
            return forecastday?.firstOrNull {
                ValueChecks.isToday(ApixuTime.fromEpoch(it.getDateEpoch()))
            }
        }

    }

    data class WeatherApiLocation(@SerializedName("name") private val name: String = "",
                                  @SerializedName("region") private val region: String = "",
                                  @SerializedName("country") private val country: String = "",
                                  @SerializedName("tz_id") private val tz_id: String? = null,
                                  @SerializedName("localtime_epoch") private val localtime_epoch: Long = 0) {

        fun getLocalTimeEpoch(): Long {
            return localtime_epoch
        }

        fun getDisplayName() : String {
            // Checks region first, then name, then country, and falls back to "?" when all three
            // are empty; an empty region with a non-empty name yields the name.
            return when {
                region.isNotEmpty() -> region
                name.isNotEmpty() -> name
                country.isNotEmpty() -> country
                else -> "?"
            }
        }

    }

    data class DailyForecast(@SerializedName("date_epoch") private val date_epoch: Long = 0,
                             @SerializedName("day") private val day: Day? = null) {

        fun getDateEpoch(): Long {
            return date_epoch
        }

        fun getDay(): Day? {
            return day
        }

        /**
         * Celsius and Fahrenheit values are stored separately as received, so the two getters do
         * no unit conversion.
         */
        data class Day(@SerializedName("avgtemp_c") private val avgtemp_c: Double = 0.0,
                       @SerializedName("mintemp_c") private val mintemp_c: Double = 0.0,
                       @SerializedName("maxtemp_c") private val maxtemp_c: Double = 0.0,
                       @SerializedName("avgtemp_f") private val avgtemp_f: Double = 0.0,
                       @SerializedName("mintemp_f") private val mintemp_f: Double = 0.0,
                       @SerializedName("maxtemp_f") private val maxtemp_f: Double = 0.0,
                       @SerializedName("condition") private val condition: Condition? = null) {

            fun getMaxTempC(): Double {
                return maxtemp_c
            }

            fun getMaxTempF(): Double {
                return maxtemp_f
            }

            fun getCondition(): Condition? {
                return condition
            }
        }

        /**
         * Only the numeric code is exposed, and the description text has no getter.
         */
        data class Condition(@SerializedName("text") private val text: String? = null,
                             @SerializedName("code") private val code: Int = 0) {

            fun getCode(): Int {
                return code
            }
        }
    }
}
