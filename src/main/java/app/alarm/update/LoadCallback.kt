/*
 * Callback for a ModelLoader load tied to one alarm. A failure goes to ErrorReporter, while a
 * success cancels that alarm's upcoming-alarm notification and refreshes the alarm widgets.
 */
package app.alarm.update

import app.achievements.model.Alarm
import reporting.ErrorReporter
import app.callback.StatusListener
import app.notification.UpcomingAlarmNotifier
import task.ModelLoader
import app.widget.AlarmWidgetRefresher

class LoadCallback internal constructor(
    private val viewModel: AlarmViewModel,
    private val alarm: Alarm
) : ModelLoader.LoadCallback<StatusListener> {

    override fun onFailure(e: Exception) {
        ErrorReporter.report(e)
    }

    override fun onSuccess(model: StatusListener) {
        UpcomingAlarmNotifier.cancelUpcomingAlarm(viewModel.context, alarm.getId())
        AlarmWidgetRefresher.refresh(viewModel.context)
    }
}
