/*
 * Answers true below Android 12 without asking AlarmManager, whose canScheduleExactAlarms exists
 * only from that level on; below it, the request does nothing.
 */
package app.permissions.checks

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import permission.WakeyPermission

/**
 * Scheduling exact alarms, which ringing on time needs. Before Android 12 every app may; from then
 * on the user grants it on the system screen this opens.
 */
class ExactAlarmPermission(private val alarmManager: AlarmManager) : WakeyPermission {

    override fun isGranted(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()

    override fun requestPermissionFrom(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The package uri opens the settings page for this app rather than the list of all
            // apps.
            activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}
