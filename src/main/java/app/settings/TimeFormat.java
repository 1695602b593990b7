/*
 * Each constant keeps its stored text in pattern, fixed at construction. The constants are
 * declared in the order of their stored values, System first with "0".
 */
package app.settings;

/**
 * The clock format chosen under "time_format_override". The pattern is the stored value, which
 * DateFormatter.formatTime reads: "1" gives 24-hour time, "2" 12-hour time with a marker, and "0"
 * the device's own format.
 */
public enum TimeFormat {
    System("0"),
    TwentyFourHour("1"),
    TwelveHour("2");

    private final String pattern;

    TimeFormat(String pattern) {
        this.pattern = pattern;
    }

    public final String getPattern() {
        return this.pattern;
    }
}
