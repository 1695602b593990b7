package app.permissions.checks

import alarm2.canScheduleExact
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Whether the app may set exact alarms, which the alarms need to ring on the minute. Android 12
 * (S) and later let the user withdraw it; earlier versions always grant it.
 */
class ExactAlarmPermission(private val alarmManager: AlarmManager) {

    fun isGranted(): Boolean = alarmManager.canScheduleExact()

    /**
     * Opens the system screen where the user allows exact alarms for this app; the result comes
     * back to the activity under request code 516.
     */
    fun requestPermissionFrom(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivityForResult(intent, 516)
        }
    }
}
