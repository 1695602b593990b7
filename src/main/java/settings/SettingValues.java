/*
 * Parses stored setting strings into enums without ever failing: an unrecognised or null string
 * falls back to the system or locale choice.
 */
package settings;

import java.util.Calendar;

import app.settings.FirstDayOfWeek;
import app.settings.TimeFormat;

/**
 * Turns stored setting strings into the values the screens use.
 */
public final class SettingValues {
    private SettingValues() {
    }

    /**
     * "1" and "2" pick 24-hour and 12-hour time; "0" and any value not known here keep the
     * device's format.
     */
    public static TimeFormat toTimeFormat(String value) {
        for (TimeFormat format : TimeFormat.values()) {
            // The first TimeFormat whose pattern equals the text wins; a null value matches none
            // and so gives System.
            if (format.getPattern().equals(value)) {
                return format;
            }
        }
        return TimeFormat.System;
    }

    /**
     * "sunday" and "monday" are taken as they are. "default" (and any other value) follows the
     * locale: Sunday where the locale's week starts on Sunday, Monday everywhere else.
     */
    public static FirstDayOfWeek toFirstDayOfWeek(String value) {
        if ("sunday".equals(value)) {
            return FirstDayOfWeek.Sunday;
        }
        if ("monday".equals(value)) {
            return FirstDayOfWeek.Monday;
        }
        // Calendar.getInstance uses the default locale, so the fallback follows the device: Sunday
        // for a US locale, Monday where the week starts on any other day.
        return Calendar.getInstance().getFirstDayOfWeek() == Calendar.SUNDAY ? FirstDayOfWeek.Sunday : FirstDayOfWeek.Monday;
    }
}
