/*
 * Ignores the permission result and calls requestEditAlarm with the stored context, alarm and
 * callback.
 */
package app.alarm.ui

import android.content.Context

internal class PermissionCallback(
    private val context: Context,
    private val alarm: AlarmUiModel,
    private val callback: (AlarmUiModel) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = requestEditAlarm(context, alarm, callback)
}
