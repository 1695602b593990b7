package app.alarm.update

import app.alarm.ui.AlarmUiModel

internal suspend fun AlarmViewModel.deleteContinuation(alarm: AlarmUiModel) {
    // Only the id is passed, so no other field of the model matters here.
    alarmRepository.deleteById(alarm.getAlarmId())
}
