/*
 * Fetches an alarm by the row's id from the view model's repository, then builds a preview intent
 * for it and starts the alarm service with that intent.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel
import com.quanobex.moonworshipper.alarm.AlarmService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine: loads the alarm and starts the preview service on the main thread.
 */
internal class LoadAlarmForScheduleCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel
) {
    suspend fun runCoroutine() {
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
        // Only the service calls run on the main dispatcher; the lookup stays on the caller's.
        withContext(Dispatchers.Main) {
            val alarmIntent = AlarmService.createPreviewIntent(
                viewModel.context,
                alarmEntity
            )
            AlarmService.startAlarmService(
                viewModel.context,
                alarmIntent
            )
        }
    }
}
