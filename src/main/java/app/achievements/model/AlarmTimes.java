package app.achievements.model;

import java.util.ArrayList;
import java.util.List;

import logging.Log;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public abstract class AlarmTimes {

    /**
     * Returns the next occurrence of the alarm, or null if the alarm is not active.
     *
     * @param alarm the alarm to schedule
     * @param now   the time to schedule from
     */
    public static final DateTime nextOccurrence(Alarm alarm, DateTime now) {

        // Inactive alarms are never scheduled, so callers must handle null.
        if (!alarm.isActive()) {

            return null;

        }

        DateTimeZone tz = DateTimeZone.getDefault();

        Log.debug("Timezone is %s", tz);

        // today's date with the alarm's hour and minute
        DateTime candidate = now.withTime(alarm.getHour(), alarm.getMinute(), 0, 0);

        if (candidate.isBefore(now)) {

            candidate = candidate.plusDays(1);

        }

        // Zero means no occurrence has been handled yet, so nothing is skipped.
        if (alarm.getPreDismissedAlarm() > 0) {

            // skip occurrences up to the one that was already handled
            while (candidate.getMillis() <= alarm.getPreDismissedAlarm()) {

                Log.debug("Skipping %s due to pre-dismissed alarm", candidate);

                candidate = candidate.plusDays(1);

            }
        }

        // An empty list means a one-time alarm and takes the else branch.
        if (!activeWeekdays(alarm).isEmpty()) {

            // move forward until the day is one of the alarm's weekdays
            while (!activeWeekdays(alarm).contains(candidate.getDayOfWeek())) {

                Log.debug("Skipping %s due to weekday", candidate);
                candidate = candidate.plusDays(1);

            }

            // also move past the first pause, if any
            Pause pause;
            if ((pause = alarm.firstPause()) != null) {

                // The pause is inclusive at both ends. The weekday check is repeated because
                // leaving a pause can land on a day the alarm does not repeat on.
                while ((pause.getStart() <= candidate.getMillis()
                                && candidate.getMillis() <= pause.getEnd())
                        || !activeWeekdays(alarm).contains(candidate.getDayOfWeek())) {

                    Log.debug("Skipping %s due to requestedAlarm Pause", candidate);
                    candidate = candidate.plusDays(1);

                }

            }

        } else {

            // one-time alarm: move forward until it lies after now
            while (candidate.compareTo(now) <= 0) {

                Log.debug("Skipping %s due to non-recurring alarm", candidate);
                candidate = candidate.plusDays(1);

            }

        }

        Log.debug("Next alarm time is %s", candidate);

        return candidate.toDateTime();

    }

    /**
     * Returns the day numbers of the alarm's active weekdays.
     *
     * @param alarm the alarm to read the weekdays from
     */
    public static final List activeWeekdays(Alarm alarm) {

        // List order does not matter; callers only test membership.
        List<Integer> ints = new ArrayList();

        // day numbers run from Monday = 1 to Sunday = 7
        if (alarm.isSunday()) ints.add(7);

        if (alarm.isMonday()) ints.add(1);

        if (alarm.isTuesday()) ints.add(2);

        if (alarm.isWednesday()) ints.add(3);

        if (alarm.isThursday()) ints.add(4);

        if (alarm.isFriday()) ints.add(5);

        if (alarm.isSaturday()) ints.add(6);

        return ints;

    }

}
