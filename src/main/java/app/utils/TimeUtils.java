/*
 * Joda-Time helpers for alarms: weekday-prefixed labels, a check for whether a time falls today,
 * and the duration from bed time to alarm time.
 */
package app.utils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDateTime;

public final class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {}

    @NotNull
    public static final String formatAlarmDay(long day, @NotNull String time) {
        // EEE gives the short weekday name in the default locale; for example, a Monday stamp with
        // "07:00" yields "Mon 07:00".
        return String.format("%s %s", Arrays.copyOf(new Object[]{new DateTime(day).toString("EEE"), time}, 2));
    }

    public static final boolean isToday(long day) {
        LocalDateTime firstDate = (new LocalDateTime()).withTime(0, 0, 0, 0);
        // The range is inclusive at both ends, so the instant of the next midnight also counts as
        // today.
        LocalDateTime lastDate = firstDate.plusDays(1);
        LocalDateTime currentDate = new LocalDateTime(day);
        return INSTANCE.isWithinRange(firstDate, lastDate, currentDate);
    }

    public static final long now() {
        return System.currentTimeMillis();
    }

    public boolean isWithinRange(LocalDateTime startDate, LocalDateTime endDate, LocalDateTime target) {
        return !target.isBefore(startDate) && !target.isAfter(endDate);
    }

    @NotNull
    public Duration durationBetween(@NotNull LocalDateTime alarmTime, @NotNull LocalDateTime bedTime) {
        // Both times convert using the default time zone, so a daylight-saving shift between them
        // changes the result. For example, 23:00 to 07:00 the next day is normally 8 hours.
        long diff = alarmTime.toDateTime().getMillis() - bedTime.toDateTime().getMillis();
        // An alarm equal to or earlier than bed time throws, so an alarm at an earlier clock time
        // must already be dated the following day.
        if (diff <= 0) {
            throw new IllegalArgumentException("Alarm time must be after bed time");
        } else {
            Duration millis = Duration.millis(diff);
            return millis;
        }
    }
}
