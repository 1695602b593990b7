package app.permissions

import android.app.AlarmManager
import android.content.Context
import app.permissions.checks.ExactAlarmPermission
import app.permissions.checks.OverlayPermission

object AlarmPermissionChecker {

    fun hasMissingPermissions(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val exactAlarmPermission = ExactAlarmPermission(alarmManager)
        val overlayPermission = OverlayPermission(context)
        // True when either exact-alarm or overlay access is missing; battery optimization is not
        // checked here.
        return !exactAlarmPermission.isGranted() || !overlayPermission.isGranted()
    }
}
