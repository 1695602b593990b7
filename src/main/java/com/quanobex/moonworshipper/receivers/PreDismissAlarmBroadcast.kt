/*
 * Handles a pre-dismiss broadcast for one alarm, taking the alarm id from the intent. A special id
 * skips the repository and only clears a stored timestamp. Any other id loads the alarm
 * asynchronously and hands it to PreDismissTask. The task's success callback records the
 * snooze-count entry, cancels the upcoming-alarm notification and refreshes the widget. Failures
 * from the task go to ErrorReporter, as do a missing id and a null intent.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.achievements.model.Alarm
import app.alarm.async.AsyncAlarmRepository
import task.ModelLoader
import task.PreDismissTask
import app.callback.StatusListener
import reporting.ErrorReporter
import app.exception.AlarmIdException
import alarm3.AlarmIdParser
import app.notification.UpcomingAlarmNotifier
import app.prefs.store.AlarmSnoozeCountEntry
import app.prefs.store.ObbeliaAlarmTimestampEntry
import app.utils.AppProvider
import app.widget.AlarmWidgetRefresher
import com.quanobex.moonworshipper.App

class PreDismissAlarmBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val alarmId = AlarmIdParser.getAlarmId(it)
            if (alarmId == -1){
                ErrorReporter.report(AlarmIdException("PreDismiss did not complete"))
                return
            }
            context?.let { context ->
                if (alarmId == -12345) {
                    AppProvider.from(context).preferences.saveAll(ObbeliaAlarmTimestampEntry(0))
                    UpcomingAlarmNotifier.cancelUpcomingAlarm(context, alarmId)
                    AlarmWidgetRefresher.refresh(context, "PreDismissAlarmBroadcast")
                    return
                }
                AppProvider.from(context).alarmRepositoryWrapper.getAlarm(
                    alarmId,
                    object : AsyncAlarmRepository.AlarmCallback {
                        override fun onAlarmLoaded(alarm: Alarm) {
                            PreDismissTask(
                                alarm,
                                AppProvider.from(context).alarmRepository,
                                object : ModelLoader.LoadCallback<StatusListener> {
                                    override fun onSuccess(model: StatusListener) {
                                        // Saved only after the task succeeds, and before the
                                        // notification is cancelled and the widget refreshed.
                                        AppProvider.from(context).preferences.saveAll(
                                            AlarmSnoozeCountEntry(alarmId))
                                        UpcomingAlarmNotifier.cancelUpcomingAlarm(context, alarmId)
                                        AlarmWidgetRefresher.refresh(context, "PreDismissAlarmBroadcast")
                                    }

                                    override fun onFailure(e: Exception) {
                                        // A failed task leaves the snooze entry, the notification
                                        // and the widget unchanged.
                                        ErrorReporter.report(e)
                                    }
                                },
                            ).execute()
                        }
                    },
                )
            }
        }
        // Reports only when intent is null; the early returns above skip it.
        intent ?: ErrorReporter.report(RuntimeException("intent is null"))
    }
}
