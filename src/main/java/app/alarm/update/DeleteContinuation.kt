package app.alarm.update

import app.alarm.ui.AlarmUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlarmViewModel.deleteContinuation(alarm: AlarmUiModel) {
    // Only the id is passed, so no other field of the model matters here. The row stays, flagged
    // deleted, while the undo snackbar shows: undo clears the flag (AlarmHelper), and once the
    // snackbar is gone ReloadAlarmsUseCase removes the rows still flagged.
    val entity = alarmRepository.getAlarm(alarm.getAlarmId()) ?: return
    entity.isDeleted = true
    alarmRepository.updateAlarm(entity)
    withContext(Dispatchers.Main) { alarmListeners.showSnackbar(alarm.getAlarmId()) }
}
