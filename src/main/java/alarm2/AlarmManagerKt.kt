/*
 * Helpers that get the AlarmManager and check whether exact alarms may be set.
 */
package alarm2

import android.app.AlarmManager
import android.content.Context
import android.os.Build

fun Context.getAlarmManager(): AlarmManager {
    return getSystemService(Context.ALARM_SERVICE) as AlarmManager
}

fun AlarmManager.canScheduleExact(): Boolean {
    // Below Android 12 (S), no check exists, so exact alarms are reported as allowed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        canScheduleExactAlarms()
    } else {
        true
    }
}
