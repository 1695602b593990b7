/*
 * Refreshes an alarm, then passes its id to preferences.update.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel

suspend fun AlarmViewModel.refreshContinuation(alarm: AlarmUiModel) {
    refreshAlarm(alarm)
    preferences.update(alarm.getAlarmId())
}
