/*
 * Maps an icon code string to a WeatherCondition by testing it against fixed code strings in
 * order, taking the first hit.
 */
package app.alarm.helpers;

import weather.WeatherCondition;

public abstract class WeatherIconMapper {
    public static final WeatherCondition fromIconCode(String iconId) {
        return mapIconCode(iconId);
    }

    private static final WeatherCondition mapIconCode(String iconId) {
        // Order decides the result: Thunderstorm ("11") is tried first, Cloudy ("04") last; "02",
        // "03" and any unmatched code all yield PartlyCloudy.
        return ka.g_2.C(iconId, "11", false, 2, null) ? WeatherCondition.Thunderstorm : ka.g_2.C(iconId, "09", false, 2, null) ? WeatherCondition.Rainy : ka.g_2.C(iconId, "10", false, 2, null) ? WeatherCondition.Rainy : ka.g_2.C(iconId, "13", false, 2, null) ? WeatherCondition.Snow : ka.g_2.C(iconId, "09", false, 2, null) ? WeatherCondition.Rainy : ka.g_2.C(iconId, "13", false, 2, null) ? WeatherCondition.Snow : ka.g_2.C(iconId, "50", false, 2, null) ? WeatherCondition.Misty : ka.g_2.C(iconId, "01", false, 2, null) ? WeatherCondition.Clear : ka.g_2.C(iconId, "02", false, 2, null) ? WeatherCondition.PartlyCloudy : ka.g_2.C(iconId, "03", false, 2, null) ? WeatherCondition.PartlyCloudy : ka.g_2.C(iconId, "04", false, 2, null) ? WeatherCondition.Cloudy : WeatherCondition.PartlyCloudy;
    }
}
