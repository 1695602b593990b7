/*
 * Checks the permissions first and opens the permission screen on any gap. The callback then does
 * not run, so the edit starts only on a later call with everything granted.
 */
package app.alarm.ui

import android.content.Context
import app.permissions.AlarmPermissionChecker
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity

/**
 * Edits of an alarm need the permissions alarms ring with: while one is missing, the screen that
 * asks for them opens instead of the edit.
 */
fun requestEditAlarm(context: Context, alarm: AlarmUiModel, callback: (AlarmUiModel) -> Unit) {
    if (AlarmPermissionChecker.hasMissingPermissions(context)) {
        context.startActivity(MissingPermissionsActivity.createIntent(context))
    } else {
        callback(alarm)
    }
}
