/*
 * Turns a pre-alarm broadcast into an upcoming-alarm notification. It parses the alarm id, loads
 * the alarm through the repository wrapper, and then reads the time-format setting. Both steps are
 * asynchronous callbacks, nested so that UpcomingAlarmNotifier runs only after the alarm and the
 * format are both available. An id of -1 or a null intent goes to ErrorReporter, and nothing is
 * shown.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.achievements.model.Alarm
import app.alarm.async.AsyncAlarmRepository
import reporting.ErrorReporter
import app.exception.AlarmIdException
import alarm3.AlarmIdParser
import app.notification.UpcomingAlarmNotifier
import app.settings.TimeFormatSetting
import app.utils.AppProvider
import com.quanobex.moonworshipper.App
import preference.PreferenceManager

class PreAlarmNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val alarmId = AlarmIdParser.getAlarmId(it)
            if (alarmId == -1){
                ErrorReporter.report(AlarmIdException("No PreAlarmNotification Posted"))
                // The inline let makes this return exit onReceive, so the later null-intent line
                // does not run.
                return
            }
            context?.let { context ->
                AppProvider.from(context).alarmRepositoryWrapper.getAlarm(alarmId, object : AsyncAlarmRepository.AlarmCallback {
                    override fun onAlarmLoaded(alarm: Alarm) {
                        AppProvider.from(context).preferences.getAsync(TimeFormatSetting() , object : PreferenceManager.PreferenceCallback<TimeFormatSetting> {
                            override fun onResult(updatedPref: TimeFormatSetting) {
                                // A null setting value makes this assertion throw inside the
                                // callback, and no notification is shown.
                                val timeFormat: String = updatedPref.value!!
                                UpcomingAlarmNotifier.showUpcomingAlarm(context, alarm, timeFormat)
                            }
                        } )
                    }
                })
            }
        }
        intent ?: ErrorReporter.report(RuntimeException("intent is null"))
    }
}
