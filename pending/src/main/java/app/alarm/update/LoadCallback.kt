package app.alarm.update

import app.achievements.model.Alarm
import reporting.ErrorReporter
import app.model.ResultModel
import app.notification.UpcomingAlarmNotifier
import app.task.Task
import app.alarm.helpers.AlarmWidgetRefresher

class LoadCallback internal constructor(
    private val viewModel: AlarmViewModel,
    private val alarm: Alarm
) : Task.Callback<ResultModel> {

    /**
     * Errors are only reported. No notification or widget update follows.
     */
    override fun onError(e: Exception) {
        ErrorReporter.report(e)
    }

    override fun onSuccess(model: ResultModel) {
        // The notification comes first, then the widgets. Both use the view model's context.
        UpcomingAlarmNotifier.cancelUpcomingAlarm(viewModel.context, alarm.getSnoozeCount())
        AlarmWidgetRefresher.refresh(viewModel.context)
    }
}
