package app.permissions

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import app.alarm.events.AlarmsChangedEvent
import org.greenrobot.eventbus.EventBus
import app.permissions.checks.ExactAlarmPermission
import app.permissions.checks.OverlayPermission

object AlarmPermissionChecker {

    private var stateReceiver: BroadcastReceiver? = null

    /**
     * Listens, once per process, for the user granting or revoking exact alarms in the system
     * settings; each change is posted as AlarmsChangedEvent so an open main screen reloads its
     * list and its missing-permissions card.
     */
    fun init(context: Context) {
        if (stateReceiver != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                EventBus.getDefault().post(AlarmsChangedEvent())
            }
        }
        stateReceiver = receiver
        ContextCompat.registerReceiver(context.applicationContext, receiver,
            IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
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
