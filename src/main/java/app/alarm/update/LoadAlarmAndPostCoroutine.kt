package app.alarm.update

import app.events.RingtoneChangeEvent
import org.greenrobot.eventbus.EventBus
import app.alarm.ui.AlarmUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine: loads the alarm, throws when missing, then posts an AlarmEvent on the main thread.
 */
internal class LoadAlarmAndPostCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel
) {
    suspend fun runCoroutine() {
        // Throws AlarmNotFoundException so no event is posted for a missing alarm.
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
            ?: throw AlarmNotFoundException()
        // Only the posting runs on the main dispatcher; the repository read above runs on the
        // caller's context.
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(RingtoneChangeEvent(alarmEntity))
        }
    }
}
