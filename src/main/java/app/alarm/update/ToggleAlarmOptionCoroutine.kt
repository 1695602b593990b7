package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Coroutine: stores the negated UI flag on the alarm and updates the repository.
 */
internal class ToggleAlarmOptionCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel
) {
    suspend fun runCoroutine() {
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
        if (alarmEntity != null) {
            // Stores the opposite of the UI model's isWeatherForecastEnabled as dismissed; a
            // missing alarm is skipped.
            alarmEntity.setForecastEnabled(!alarm.isWeatherForecastEnabled)
            viewModel.repository.updateAlarm(alarmEntity)
        }
    }
}
