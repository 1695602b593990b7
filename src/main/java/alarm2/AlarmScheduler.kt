/*
 * Registers and cancels broadcast alarms with the system AlarmManager. Every PendingIntent here is
 * built with the same immutable, update-current flags. So cancelAlarm, given the same request code
 * and an equal intent, finds what scheduleBedtimeAlarm, scheduleAlarm or the operation of
 * setAlarmClock registered, and scheduling again under that pair replaces the earlier alarm.
 * scheduleBedtimeAlarm relies on computeNextAlarmTime to place the bedtime before the alarm. The
 * only state is the AlarmManager looked up when the scheduler is built.
 */
package alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.alarm.bedtime.BedTime
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import java.util.concurrent.TimeUnit

class AlarmScheduler(context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Cancelling only finds the alarm when requestCode and an equal intent match those used when
     * scheduling; the flags mirror scheduleBedtimeAlarm.
     */
    fun cancelAlarm(context: Context, requestCode: Int, intent: Intent) {
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.cancel(pendingIntent)
    }

    /**
     * Schedules the bedtime reminder for the alarm at alarmTime, waking the device, at the latest
     * bedtime that falls at or before the alarm.
     */
    fun scheduleBedtimeAlarm(
        context: Context,
        alarmTime: Long,
        bedTime: BedTime,
        requestCode: Int,
        notificationIntent: Intent
    ) {
        // Joda reads the millis in the device's default time zone.
        val localTime = LocalDateTime(alarmTime)
        val scheduleTime = computeNextAlarmTime(localTime, bedTime)
        // toDateTime places the local time back in the default zone, giving the instant whose
        // millis setExact receives.
        val dateTime = scheduleTime.toDateTime()

        // When this check is true, nothing is scheduled and the call returns without error.
        if (!dateTime.isBeforeNow()) {
            // Only a bedtime that is now or later is registered; when the bedtime has already
            // passed, the method schedules nothing and returns.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // RTC_WAKEUP wakes the device, so bedtime fires even while it sleeps.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                dateTime.getMillis(),
                pendingIntent
            )
        }
    }

    /**
     * Returns the bedtime on the alarm's date, or on the day before when that would fall after the
     * alarm, so the result is never later than the alarm.
     */
    fun computeNextAlarmTime(alarmDateTime: LocalDateTime, bedTime: BedTime): LocalDateTime {
        var time = alarmDateTime
            .withHourOfDay(bedTime.hour)
            .withMinuteOfHour(bedTime.minute)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)

        // When this check holds, 24 is passed to E and the result replaces time.
        if (time.isAfter(alarmDateTime)) {
            // Example: an alarm at 07:00 with bedtime 23:00 first gives 23:00 the same day, which
            // is after the alarm, so the previous evening's 23:00 is used; a bedtime of 06:30
            // stays on the alarm's day.
            time = time.minusHours(24)
        }

        return time
    }

    /**
     * With the default offset, an event at 20:00 gives an alarm at 19:00; an offset of 0 targets
     * the event time itself.
     */
    fun scheduleAlarm(
        context: Context,
        timeInMillis: Long,
        offset: Long = TimeUnit.HOURS.toMillis(1),
        requestCode: Int,
        notificationBroadcastIntent: Intent
    ) {

        val millis = timeInMillis - offset // sent to broadcast receiver `offset` earlier, one hour by default
        // When this holds, the broadcast goes out at once and no alarm is registered.
        if (DateTime.now().isAfter(millis)) {
            // The immediate broadcast has no PendingIntent, so cancelAlarm cannot withdraw it; a
            // time exactly equal to now is not after it and is still set as an alarm.
            context.sendBroadcast(notificationBroadcastIntent)
        } else {
            // RTC does not wake the device; a sleeping device receives the broadcast when it next
            // wakes.
            alarmManager.setExact(
                AlarmManager.RTC,
                millis,
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    notificationBroadcastIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }

    /**
     * Registers an alarm clock for triggerAtMillis: the system wakes the device, fires the
     * broadcast operationIntent (under operationRequestCode) and shows the time as the next alarm,
     * opening showIntent (under showRequestCode) when it is tapped. Without the exact-alarm
     * permission (Android 12 and later) the broadcast is set as an inexact idle-allowed alarm
     * instead, which the system may deliver a little late. scheduledAtMillis is the time the
     * caller computed the trigger from; it is only logged.
     */
    fun setAlarmClock(
        context: Context,
        scheduledAtMillis: Long,
        triggerAtMillis: Long,
        showRequestCode: Int,
        showIntent: Intent,
        operationRequestCode: Int,
        operationIntent: Intent
    ) {
        // Built before the branch because the alarm clock and the fallback alarm both fire this
        // same operation; its flags match cancelAlarm, which can remove either one.
        val operation = PendingIntent.getBroadcast(
            context,
            operationRequestCode,
            operationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        logging.Log.d("Alarm clock %s set at %s for %s", operationIntent.action, LocalDateTime(scheduledAtMillis), LocalDateTime(triggerAtMillis))
        if (alarmManager.canScheduleExact()) {
            // An activity intent, opened rather than broadcast; only the alarm-clock path needs
            // it.
            val show = PendingIntent.getActivity(
                context,
                showRequestCode,
                showIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAtMillis, show), operation)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
        }
    }
}
