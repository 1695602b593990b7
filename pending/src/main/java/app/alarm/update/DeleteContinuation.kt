package app.alarm.update

import app.alarm.ui.AlarmUiModel

private fun AlarmViewModel.deleteContinuation(alarm: AlarmUiModel) {
    // Only the id is passed, so no other field of the model matters here.
    database.alarmDao().deleteById(alarm.getAlarmId())
}
