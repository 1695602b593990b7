package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Coroutine: stores the negated UI flag on the alarm and updates the repository.
 */
internal class ToggleAlarmFlagCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel
) {
    suspend fun runCoroutine() {
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
        if (alarmEntity != null) {
            // Stores the opposite of the UI model's isVibrateActive as the enabled state; a
            // missing alarm is skipped.
            alarmEntity.setVibrate(!alarm.isVibrateActive)
            viewModel.repository.updateAlarm(alarmEntity)
        }
    }
}
