package app.permissions

import android.app.Activity
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import app.scheduling.AlarmScheduler
import app.permissions.checks.ExactAlarmPermission
import app.permissions.checks.OverlayPermission

object AlarmPermissionChecker {

    private var exactAlarmReceiver: BroadcastReceiver? = null

    /**
     * From Android 12 (S) on, listens in the app's context, once per process, for the user
     * allowing exact alarms, and then registers every enabled alarm again: alarms set while the
     * permission was missing only went in as inexact ones.
     */
    fun init(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || exactAlarmReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                if (ExactAlarmPermission(alarmManager).isGranted()) {
                    AlarmScheduler.rescheduleAll(context)
                }
            }
        }
        exactAlarmReceiver = receiver
        ContextCompat.registerReceiver(
            activity.applicationContext,
            receiver,
            IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun hasMissingPermissions(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val exactAlarmPermission = ExactAlarmPermission(alarmManager)
        val overlayPermission = OverlayPermission(context)
        // True when either exact-alarm or overlay access is missing; battery optimization is not
        // checked here.
        return !exactAlarmPermission.isGranted() || !overlayPermission.isGranted()
    }
}
