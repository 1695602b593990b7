/*
 * Formats timestamps for display. formatTime renders the local time of day according to a clock
 * preference. The singleton exposes three shared Joda formatters for day, month-day and
 * month-day-year labels. Joda formatters are immutable, so these static instances can be shared
 * across threads.
 */
package app.utils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateFormatter {

    public static final int MAX_ENTRIES = 8;

    @NotNull
    private static final DateTimeFormatter dayPattern = DateTimeFormat.forPattern("dd");
    @NotNull
    private static final DateTimeFormatter monthDayPattern = DateTimeFormat.forPattern("MMM dd");
    @NotNull
    private static final DateTimeFormatter monthDayYearPattern = DateTimeFormat.forPattern("MMM dd, yyyy");
    public static final DateFormatter INSTANCE = new DateFormatter();

    @NotNull
    public static final String formatTime(long timestamp, @NotNull String clockPref) {
        String pattern;
        String time;
        // Clock preference "1" gives 24-hour HH:mm, "2" gives 12-hour hh:mm with an AM/PM marker,
        // and any other value uses the default locale's short time style.
        if ("1".equals(clockPref)) {
            pattern = "HH:mm";
            time = (new DateTime(timestamp)).toLocalTime().toString(pattern);
        } else {
            if ("2".equals(clockPref)) {
                pattern = "hh:mm a";
                time = (new DateTime(timestamp)).toLocalTime().toString(pattern);
            } else {
                time = (new DateTime(timestamp)).toLocalTime().toString(DateTimeFormat.shortTime());
            }
        }

        Locale locale = Locale.getDefault();
        // The variable pattern is reused here to hold the result. The text is uppercased with the
        // default locale, so any lowercase day-period marker comes out in uppercase.
        pattern = time.toUpperCase(locale);
        return pattern;
    }

    private DateFormatter() {
    }

    @NotNull
    public final DateTimeFormatter getDayPattern() {
        return dayPattern;
    }

    @NotNull
    public final DateTimeFormatter getMonthDayPattern() {
        return monthDayPattern;
    }

    @NotNull
    public final DateTimeFormatter getMonthDayYearPattern() {
        return monthDayYearPattern;
    }
}
