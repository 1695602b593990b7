/*
 * Stores a trimmed note on an alarm found by id; an unknown id changes nothing.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel

internal fun AlarmViewModel.noteUpdater(alarm: AlarmUiModel, note: String) {
    val alarmItem = repository.getAlarm(alarm.getAlarmId())
    if (alarmItem != null) {
        alarmItem.setNote(note.trim())
        repository.updateAlarm(alarmItem)
    }
}
