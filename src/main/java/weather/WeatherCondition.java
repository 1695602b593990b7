/*
 * Plain constants with no fields; their ordinals follow this order, from Clear at 0 to Snow at 6.
 */
package weather;

/**
 * The sky the alarm screen shows: the forecast maps its icon code to one of these
 * (WeatherIconMapper) and the animation factory picks the matching animation.
 */
public enum WeatherCondition {
    Clear,
    PartlyCloudy,
    Cloudy,
    Misty,
    Rainy,
    Thunderstorm,
    Snow
}
