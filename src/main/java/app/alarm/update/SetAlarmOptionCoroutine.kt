package app.alarm.update

import app.alarm.ui.AlarmUiModel
import app.alarm.ui.WakeupCheckIntervalOption

/**
 * Coroutine: saves the selected interval option in the alarm's wakeupCheckInterval.
 */
internal class SetAlarmOptionCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel,
    private val option: WakeupCheckIntervalOption
) {
    suspend fun runCoroutine() {
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
        if (alarmEntity == null) {
            return
        }
        // wakeupCheckInterval receives the option's intervalMinutes; a missing alarm returns above without
        // writing anything.
        alarmEntity.wakeupCheckInterval = option.intervalMinutes
        viewModel.repository.updateAlarm(alarmEntity)
    }
}
