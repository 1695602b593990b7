/*
 * Turns a stored Alarm into the AlarmUiModel shown in the alarm list, and separately builds a
 * TimeDisplay for any timestamp. toAlarmItem reads the alarm's fields, the barcode puzzle saved
 * for its id in the app's simple prefs, the challenge parsed with the app's challengeGson and the
 * ringtone details, then passes them through private formatters for the pause range, bedtime and
 * challenge text. The object keeps no state; each call reads the clock and the context's string
 * resources afresh.
 */
package app.alarm.ui

import android.content.Context
import app.achievements.model.Alarm
import app.achievements.model.Pause
import app.achievements.model.TapSettings
import app.alarm.ringtone.RingtoneInfo
import app.alarm.update.TimeDisplay
import app.alarm.update.MainActivityPreferences
import app.settings.FirstDayOfWeek
import app.settings.TimeFormat
import app.alarm.bedtime.BedTime
import app.utils.DateFormatter
import app.utils.AppProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity
import java.util.Calendar
import java.util.concurrent.TimeUnit
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

object AlarmItemMapper {

    /**
     * Describes only the first pause in the list, as "start - end", and returns null when there is
     * none, so no pauses means no pause text in the model.
     */
    private fun formatPauseDurations(pauses: List<Pause>): String? {
        val firstPause = pauses.firstOrNull() ?: return null
        val start = LocalDateTime(firstPause.start)
        val end = LocalDateTime(firstPause.end)

        // The start shows the year only when the range crosses a year; otherwise month and day are
        // enough, whether or not the days differ.
        val startFormat = when {
            start.year != end.year -> DateFormatter.INSTANCE.monthDayYearPattern
            start.dayOfYear != end.dayOfYear -> DateFormatter.INSTANCE.monthDayPattern
            else -> DateFormatter.INSTANCE.monthDayPattern
        }

        // The end is shortened the most. It shows the year when the years differ, month and day
        // when the days differ, and just the day when both ends fall on the same day. A pause from
        // one day to the next prints month-day on both sides, while one within a single day prints
        // month-day, then only the day.
        val endFormat = when {
            start.year != end.year -> DateFormatter.INSTANCE.monthDayYearPattern
            start.dayOfYear != end.dayOfYear -> DateFormatter.INSTANCE.monthDayPattern
            else -> DateFormatter.INSTANCE.dayPattern
        }

        return "${startFormat.print(start)} - ${endFormat.print(end)}"
    }

    /**
     * Formats the bedtime, or returns the none string when either bedtime field holds the -1
     * marker.
     */
    private fun formatNextAlarmTime(
        context: Context,
        alarm: Alarm,
        timeFormat: TimeFormat
    ): String = when {
        alarm.bedTimeHour == -1 || alarm.bedTimeMinute == -1 -> context.getString(R.string.none)
        else -> {
            val bedTime = BedTime(alarm.bedTimeHour, alarm.bedTimeMinute)
            // Anchors on today's date at the alarm's hour and minute, with seconds and millis
            // cleared, so the bedtime can be compared against it.
            val baseDateTime = LocalDateTime.now()
                .withHourOfDay(alarm.hour)
                .withMinuteOfHour(alarm.minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)
            var bedDateTime = baseDateTime
                .withHourOfDay(bedTime.hour)
                .withMinuteOfHour(bedTime.minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)
            // A bedtime earlier in the day than the alarm moves 24 hours ahead. With the alarm at
            // 07:00, a bedtime of 23:00 stays on today, while 06:00 becomes 06:00 tomorrow.
            if (bedDateTime.isBefore(baseDateTime)) {
                bedDateTime = bedDateTime.plusHours(24)
            }
            val alarmTimestamp = bedDateTime.toDateTime().millis
            DateFormatter.formatTime(alarmTimestamp, timeFormat.pattern)
        }
    }

    fun toTimeDisplay(context: Context, time: Long, timeFormatOverride: TimeFormat): TimeDisplay {
        val time24 = DateFormatter.formatTime(time, timeFormatOverride.pattern)
        // The relative text gets its first character upper-cased; an empty string is returned
        // unchanged.
        val textual = DateUtils.getRelativeTimeSpanString(context, DateTime(time), 262144).toString().let { raw ->
            raw.takeIf { it.isNotEmpty() }?.replaceFirstChar { it.uppercase() } ?: raw
        }
        return TimeDisplay(time = time24, textual = textual)
    }

    /**
     * Picks the text describing how the alarm is dismissed. ringtoneName matters only for Barcode,
     * where a non-null value selects the specific-barcode text. TapSettings.None falls to the
     * final else and gets the math challenge text.
     */
    private fun challengeDescription(
        context: Context,
        tap: TapSettings,
        alarm: Alarm,
        ringtoneName: String?
    ): String = when (tap) {
        // For Math and Tap, the text depends on whether puzzleCount is above zero.
        TapSettings.Math -> when (alarm.puzzleCount > 0) {
            // A positive puzzleCount shows the label of the alarm's difficulty; zero or below
            // gives the generic math text.
            true -> context.getString(alarm.difficulty.labelRes)
            else -> context.getString(R.string.dismiss_with_math_challenge)
        }

        TapSettings.Tap -> when (alarm.puzzleCount > 0) {
            true -> context.getString(R.string.tap_to_stop_description)
            else -> context.getString(R.string.dismiss_with_math_challenge)
        }

        TapSettings.Barcode -> when (ringtoneName == null) {
            true -> context.getString(R.string.dismiss_with_barcode_challenge)
            else -> context.getString(R.string.dismiss_with_specific_barcode_challenge)
        }

        // The typing challenge is parsed from the alarm with challengeGson. A Phrase or a Captcha
        // each get their own text; any other result shows the unknown string.
        TapSettings.Typing -> {
            val repository = AppProvider.getApp(context).challengeGson
            when (alarm.getChallenge(repository)) {
                is TypingChallengeEntity.Phrase -> context.getString(R.string.phrase_description)
                is TypingChallengeEntity.Captcha -> context.getString(R.string.captcha_description)
                else -> context.getString(R.string.unknown)
            }
        }

        else -> context.getString(R.string.dismiss_with_math_challenge)
    }

    /**
     * Builds the list-row model for one alarm. The barcode puzzle read for the alarm id only feeds
     * challengeDescription. The wake-up check label reads "N minutes", so 15 gives "15 minutes",
     * while -1 gives the none string. extra is always null.
     */
    fun toAlarmItem(
        context: Context,
        roomAlarm: Alarm,
        mainActivityPreferences: MainActivityPreferences,
        defaultRingtone: String,
        defaultRingtoneType: String,
    ): AlarmUiModel {
        // now is read once, so the future check and the 24-hour check use the same instant.
        val now = System.currentTimeMillis()
        val nextTimestamp = roomAlarm.nextRingTime
        val ringtoneInfo = RingtoneInfo(
            context = context,
            alarm = roomAlarm,
            defaultRingtone = defaultRingtone,
            defaultRingtoneType = defaultRingtoneType
        )
        val isInFuture = nextTimestamp > now
        // On its own this is also true for any past ring time, because the difference is then
        // negative. showDismissButton adds isInFuture and isActive, leaving 0 < next - now <= 24
        // h. A ring 3 hours away shows the button; one 25 hours away or 1 minute ago does not.
        val within24h = (nextTimestamp - now) <= TimeUnit.HOURS.toMillis(24)
        // If either field is -1, there is no bedtime, and the model gets null.
        val bedTime = when {
            roomAlarm.bedTimeHour == -1 || roomAlarm.bedTimeMinute == -1 -> null
            else -> BedTime(roomAlarm.bedTimeHour, roomAlarm.bedTimeMinute)
        }

        // first throws NoSuchElementException if no TapSettings key equals roomAlarm.puzzleType. An
        // unmatched title falls back to AlarmLabel.Bell.
        return TapSettings.entries.first { it.value == roomAlarm.puzzleType }.let { tap ->
            AppProvider.getApp(context).wakeySimplePrefs.getBarcodePuzzleForAlarm(roomAlarm.id).let { ringtoneName ->
                // AlarmUiModel is Java: its arguments go by position, the names stay as comments.
                AlarmUiModel(
                    /* formattedAlarmTime = */ roomAlarm.getFormattedTime(mainActivityPreferences.timeFormat.pattern),
                    /* isActive = */ roomAlarm.isActive,
                    /* id = */ roomAlarm.id,
                    /* icon = */ AlarmLabel.values().firstOrNull { it.name == roomAlarm.icon } ?: AlarmLabel.Bell,
                    /* label = */ if (roomAlarm.note.isNullOrBlank()) {
                        // A null, empty or whitespace-only note gets the localized no-label text.
                        WakeupLabel.NoLabel(context.getString(R.string.no_wakeup_label))
                    } else {
                        WakeupLabel.CustomLabel(roomAlarm.note.orEmpty())
                    },
                    /* collapsedLabel = */ roomAlarm.getSummary(context, mainActivityPreferences.firstDayOfWeek, false),
                    /* ringtone = */ ringtoneInfo.uri,
                    /* isWeatherForecastEnabled = */ roomAlarm.isForecastEnabled,
                    /* challengeModel = */ ChallengeModelFactory.INSTANCE.fromEntity(
                        roomAlarm.id,
                        roomAlarm.getChallenge(AppProvider.getApp(context).challengeGson),
                    ),
                    /* puzzle = */ challengeDescription(context, tap, roomAlarm, ringtoneName),
                    /* puzzleType = */ tap,
                    /* puzzleIcon = */ when (tap) {
                        // This when has no else, so a new TapSettings entry will not compile until
                        // it gets a branch here. None has no icon.
                        TapSettings.None -> null
                        TapSettings.Math -> R.drawable.math_icon
                        TapSettings.Tap -> R.drawable.tap_icon
                        TapSettings.Barcode -> R.drawable.barcode_icon
                        TapSettings.Typing -> R.drawable.captcha_icon
                    },
                    /* puzzleCount = */ roomAlarm.puzzleCount,
                    /* mathPuzzleDifficultyEnum = */ roomAlarm.difficulty,
                    /* isVibrateActive = */ roomAlarm.isVibrate,
                    /* ringtoneData = */ ringtoneInfo,
                    /* showDismissButton = */ roomAlarm.isActive && isInFuture && within24h,
                    /* upcomingAlarmTimestamp = */ nextTimestamp,
                    /* formattedUpcomingAlarmTime = */ DateUtils.getRelativeTimeSpanString(context, DateTime(nextTimestamp), 262144).toString(),
                    /* activeDays = */ buildList {
                        // Days are collected Sunday first, as Calendar constants, whatever
                        // firstDayOfWeek says. Display order comes from the weekdays map instead.
                        if (roomAlarm.isSunday) add(Calendar.SUNDAY)
                        if (roomAlarm.isMonday) add(Calendar.MONDAY)
                        if (roomAlarm.isTuesday) add(Calendar.TUESDAY)
                        if (roomAlarm.isWednesday) add(Calendar.WEDNESDAY)
                        if (roomAlarm.isThursday) add(Calendar.THURSDAY)
                        if (roomAlarm.isFriday) add(Calendar.FRIDAY)
                        if (roomAlarm.isSaturday) add(Calendar.SATURDAY)
                    },
                    /* hour = */ roomAlarm.hour,
                    /* minute = */ roomAlarm.minute,
                    /* bedTime = */ bedTime,
                    /* formattedBedTime = */ formatNextAlarmTime(context, roomAlarm, mainActivityPreferences.timeFormat),
                    /* pauseDuration = */ formatPauseDurations(roomAlarm.pauses.filterIsInstance<Pause>()),
                    /* weekdays = */ when (mainActivityPreferences.firstDayOfWeek) {
                        // mapOf keeps insertion order, so iterating this map gives a week starting
                        // on Sunday.
                        FirstDayOfWeek.Sunday -> mapOf(
                            Calendar.SUNDAY to context.getString(R.string.sunday),
                            Calendar.MONDAY to context.getString(R.string.mon),
                            Calendar.TUESDAY to context.getString(R.string.tu),
                            Calendar.WEDNESDAY to context.getString(R.string.wed),
                            Calendar.THURSDAY to context.getString(R.string.thur),
                            Calendar.FRIDAY to context.getString(R.string.fri),
                            Calendar.SATURDAY to context.getString(R.string.sat)
                        )

                        // The same keys and labels, inserted Monday first, so iteration runs
                        // Monday to Sunday. The keys stay Calendar constants; Monday is still 2.
                        FirstDayOfWeek.Monday -> mapOf(
                            Calendar.MONDAY to context.getString(R.string.mon),
                            Calendar.TUESDAY to context.getString(R.string.tu),
                            Calendar.WEDNESDAY to context.getString(R.string.wed),
                            Calendar.THURSDAY to context.getString(R.string.thur),
                            Calendar.FRIDAY to context.getString(R.string.fri),
                            Calendar.SATURDAY to context.getString(R.string.sat),
                            Calendar.SUNDAY to context.getString(R.string.sunday)
                        )
                    },
                    /* wakeupCheck = */ when (roomAlarm.wakeupCheckInterval == -1) {
                        // A wakeupCheckInterval of -1 means no wake-up check is set.
                        true -> AlarmWakeupCheckUiModel(-1, context.getString(R.string.none))
                        else -> AlarmWakeupCheckUiModel(
                            roomAlarm.wakeupCheckInterval,
                            "${roomAlarm.wakeupCheckInterval} minutes"
                        )
                    },
                    /* fullscreenBedtimeReminder = */ roomAlarm.isFullscreenBedtimeReminder,
                    /* extra = */ null
                )
            }
        }
    }
}
