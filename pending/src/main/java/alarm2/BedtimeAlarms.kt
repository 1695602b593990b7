package alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import model.BedTime
import org.joda.time.LocalDateTime

class BedtimeAlarms(context: Context) {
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
        val dateTime = scheduleTime.n()

        // When this check is true, nothing is scheduled and the call returns without error.
        if (!dateTime.o()) {
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // RTC_WAKEUP wakes the device, so bedtime fires even while it sleeps.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                dateTime.c(),
                pendingIntent
            )
        }
    }

    fun computeNextAlarmTime(alarmDateTime: LocalDateTime, bedTime: BedTime): LocalDateTime {
        var time = alarmDateTime
            .O(bedTime.hours())
            .R(bedTime.minutes())
            .S(0)
            .Q(0)

        // When this check holds, 24 is passed to E and the result replaces time.
        if (time.f(alarmDateTime)) {
            time = time.E(24)
        }

        return time
    }
}
