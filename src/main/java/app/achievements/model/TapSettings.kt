/*
 * Maps each dismiss challenge to its stored puzzleType string and back. fromTone compares with
 * exact string equality, so "tap_to_dismiss" gives Tap, while "Tap_To_Dismiss", an unknown value
 * or null all give None.
 */
package app.achievements.model

/**
 * The challenge that dismisses an alarm. value is what the alarm stores in its puzzleType
 * column; an alarm without a challenge stores null.
 */
enum class TapSettings(val value: String?) {
    None(null),
    Math("math_to_dismiss"),
    Tap("tap_to_dismiss"),
    Barcode("barcode_to_dismiss"),
    Typing("typing_to_dismiss");

    companion object {
        /**
         * The challenge stored as tone; None for null or a value no challenge has.
         */
        @JvmStatic
        fun fromTone(tone: String?): TapSettings = entries.firstOrNull { it.value == tone } ?: None
    }
}
