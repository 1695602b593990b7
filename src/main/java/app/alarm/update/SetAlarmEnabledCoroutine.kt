package app.alarm.update

import app.alarm.ui.AlarmUiModel
import app.widget.AlarmWidgetRefresher

/**
 * Coroutine: loads the alarm and updates its enabled state, with no-op when missing.
 */
internal class SetAlarmEnabledCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel,
    private val isActive: Boolean
) {
    suspend fun runCoroutine() {
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
        if (alarmEntity != null) {
            // A missing alarm is a no-op with no save and no widget refresh; the refresh follows
            // the save.
            alarmEntity.setActive(isActive)
            viewModel.repository.updateAlarm(alarmEntity)
            AlarmWidgetRefresher.refresh(viewModel.context)
        }
    }
}
