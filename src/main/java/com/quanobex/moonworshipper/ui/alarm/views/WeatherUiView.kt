/*
 * Fills a five-text binding with a weather summary. The condition goes in the first text, the
 * maximum in the third, the minimum in the fourth and the current temperature in the fifth. Each
 * number is rounded and given a °C or °F label from the preference. No unit conversion is done, so
 * only the label changes. Any preference value other than "c" or "f" gets °C.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import app.binding.FiveTextBinding
import app.settings.WeatherTemperaturePreference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kotlin.math.roundToInt

class WeatherUiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FiveTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateWeather(
        tempPref: WeatherTemperaturePreference,
        condition: String,
        minTemp: Float,
        maxTemp: Float,
        currentTemp: Float
    ) {
        binding.firstText.text = condition
        // roundToInt rounds halves upward, so 21.5f with "f" shows "22°F" and -2.5f shows "-2°C".
        binding.fourthText.text = when (tempPref.value) {
            "c" -> "${minTemp.roundToInt()}\u00b0C"
            "f" -> "${minTemp.roundToInt()}\u00b0F"
            else -> "${minTemp.roundToInt()}\u00b0C"
        }
        binding.thirdText.text = when (tempPref.value) {
            "c" -> "${maxTemp.roundToInt()}\u00b0C"
            "f" -> "${maxTemp.roundToInt()}\u00b0F"
            else -> "${maxTemp.roundToInt()}\u00b0C"
        }
        binding.fifthText.text = when (tempPref.value) {
            "c" -> "${currentTemp.roundToInt()}\u00b0C"
            "f" -> "${currentTemp.roundToInt()}\u00b0F"
            else -> "${currentTemp.roundToInt()}\u00b0C"
        }
        // Cleared on every update so no earlier text remains.
        binding.secondText.text = ""
    }
}
