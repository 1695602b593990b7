/*
 * Looks up an alarm by id and, if it is found, runs a PreDismissTask for it on the main thread
 * with a LoadCallback for the result. A missing alarm throws AlarmNotFoundException.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel
import task.PreDismissTask
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlarmViewModel.loadContinuation(alarm: AlarmUiModel) {
    val alarmItem = repository.getAlarm(alarm.getAlarmId())
    if (alarmItem != null) {
        withContext(Dispatchers.Main) {
            PreDismissTask(alarmItem, App.getApp(context).alarmRepository, LoadCallback(this@loadContinuation, alarmItem)).execute()
        }
        return
    }
    throw AlarmNotFoundException()
}
