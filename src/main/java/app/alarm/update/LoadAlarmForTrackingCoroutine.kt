/*
 * Looks up an alarm by the row's id and opens a weekday time picker seeded with its stored hour
 * and minute. A missing alarm throws AlarmNotFoundException before the main-thread switch, so no
 * picker opens. The picker gets the view model's scope and alarmEventSink.
 */
package app.alarm.update

import alarm.WakeyTimePickerLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.alarm.ui.AlarmUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine: loads the alarm, throws when missing, then shows the time picker on the main thread.
 */
internal class LoadAlarmForTrackingCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel,
    private val host: FragmentActivity?
) {
    suspend fun runCoroutine() {
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
            ?: throw AlarmNotFoundException()
        withContext(Dispatchers.Main) {
            // Handed over empty; nothing is added before the picker receives it.
            val sourceInfo = HashMap<String, Any?>()
            WakeyTimePickerLauncher.INSTANCE.showTimePickerWithWeekdays(
                host,
                viewModel.viewModelScope,
                viewModel.alarmEventSink,
                alarm.alarmId,
                alarmEntity.hour,
                alarmEntity.minute,
                sourceInfo
            )
        }
    }
}
