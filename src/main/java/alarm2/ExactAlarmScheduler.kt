/*
 * Sets an exact wakeup alarm that broadcasts the given intent after a delay measured from the
 * current wall-clock time.
 */
package alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class ExactAlarmScheduler(context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleExactAlarm(context: Context, delayInMillis: Long, requestCode: Int, notificationBroadcastIntent: Intent) {
        // A delay of 60_000 fires one minute from now; zero or a negative delay puts the time at
        // or before now, and such an alarm fires right away.
        val alarmTimeInMillis = System.currentTimeMillis() + delayInMillis
        // With the same request code and intent, FLAG_UPDATE_CURRENT reuses the PendingIntent and
        // updates its extras, so the new alarm replaces the earlier one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            notificationBroadcastIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // RTC_WAKEUP wakes the device, so firing is not postponed while it sleeps.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeInMillis, pendingIntent)
    }
}
