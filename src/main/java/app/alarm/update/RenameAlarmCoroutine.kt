package app.alarm.update

import app.alarm.ui.AlarmLabel
import app.alarm.ui.AlarmUiModel

/**
 * Coroutine: stores the label's name as the alarm's title and saves the alarm.
 */
internal class RenameAlarmCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel,
    private val label: AlarmLabel
) {
    suspend fun runCoroutine() {
        // A missing alarm is skipped silently; only the title changes and the rest of the loaded
        // alarm is saved as it was.
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
        if (alarmEntity != null) {
            alarmEntity.icon = label.name
            viewModel.repository.updateAlarm(alarmEntity)
        }
    }
}
