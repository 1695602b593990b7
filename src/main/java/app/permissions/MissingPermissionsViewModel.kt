/*
 * Builds the list of permission cards shown by MissingPermissionsActivity and exposes it as a
 * read-only StateFlow. loadPermissions reads each permission's grant state at call time, pairs it
 * with an icon, a title and a description formatted with the app name, then publishes the whole
 * list in one assignment. Until the first call, permissions holds an empty list, and it changes
 * only when loadPermissions runs again.
 */
package app.permissions

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.ViewModel
import app.experiments.ExperimentFlags
import permissions.BatteryOptimizationPermission
import app.permissions.checks.ExactAlarmPermission
import app.permissions.checks.OverlayPermission
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MissingPermissionsViewModel : ViewModel() {

    private val mutablePermissions = MutableStateFlow<List<PermissionModel>>(emptyList())
    val permissions: StateFlow<List<PermissionModel>> = mutablePermissions

    fun loadPermissions(activity: MissingPermissionsActivity) {
        val res = activity.resources
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val exactAlarmPermission = ExactAlarmPermission(alarmManager)
        val overlayPermission = OverlayPermission(activity)

        // Entries keep a fixed order: exact alarm, overlay, then battery optimization when
        // enabled; the last argument is true for the first two and false for battery.
        val list = mutableListOf<PermissionModel>()
        list.add(PermissionModel(
            exactAlarmPermission,
            exactAlarmPermission.isGranted(),
            R.drawable.permission_alarm,
            res.getString(R.string.exact_alarm_permission_title),
            res.getString(R.string.exact_alarm_permission_description, res.getString(R.string.app_name)),
            true,
        ))
        list.add(PermissionModel(
            overlayPermission,
            overlayPermission.isGranted(),
            R.drawable.permission_overlay,
            res.getString(R.string.overlay_permission_title),
            res.getString(R.string.overlay_permission_description, res.getString(R.string.app_name)),
            true,
        ))
        // The battery optimization entry is added only while the alarmReliability experiment flag
        // is enabled.
        if (ExperimentFlags.alarmReliability().isEnabled()) {
            val batteryPermission = BatteryOptimizationPermission(activity)
            list.add(PermissionModel(
                batteryPermission,
                batteryPermission.isGranted(),
                R.drawable.permission_battery,
                res.getString(R.string.battery_permission_title),
                res.getString(R.string.battery_permission_description, res.getString(R.string.app_name)),
                false,
            ))
        }
        // StateFlow ignores a value equal to the current one, so collectors are notified only when
        // the new list differs by equals.
        mutablePermissions.value = list
    }
}
