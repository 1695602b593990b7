/*
 * Schedules or cancels a broadcast intent through the system AlarmManager. The PendingIntent is
 * keyed by request code and intent, so a later cancel with the same pair finds the alarm.
 * scheduleAlarm either broadcasts at once or sets an exact alarm an offset before the target time.
 */
package alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class NotificationAlarms(context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The PendingIntent is rebuilt with the same flags as in scheduleAlarm, and the request code
     * and intent must match the scheduled ones for the alarm to be found.
     */
    fun cancelAlarm(context: Context, requestCode: Int, notificationIntent: Intent) {
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                requestCode,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    fun scheduleAlarm(
        context: Context,
        timeInMillis: Long,
        offset: Long = TimeUnit.HOURS.toMillis(1),
        requestCode: Int,
        notificationBroadcastIntent: Intent
    ) {

        val millis = timeInMillis - offset // sent to broadcast receiver `offset` earlier, one hour by default
        // When the e check on the current time against millis holds, the intent is broadcast
        // directly instead of through an alarm.
        if (DateTime.now().e(millis)) {
            context.sendBroadcast(notificationBroadcastIntent)
        } else {
            // RTC does not wake a sleeping device, so delivery waits until the device is awake.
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
}
