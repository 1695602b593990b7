/*
 * Shows the wakeup-check notification for the alarm named in the broadcast intent, loading that
 * alarm asynchronously through the app's repository wrapper first. A missing id or a null intent
 * is reported to ErrorReporter, and nothing is shown.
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
import app.notification.WakeupCheckNotifier
import com.quanobex.moonworshipper.App

class WakeupCheckNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val alarmId = AlarmIdParser.getAlarmId(it)
            if (alarmId == -1){
                ErrorReporter.report(AlarmIdException("No BedtimeAlarmNotification Posted"))
                return
            }
            context?.let { context ->
                App.getApp(context).alarmRepositoryWrapper.getAlarm(alarmId, object : AsyncAlarmRepository.AlarmCallback {
                    override fun onAlarmLoaded(alarm: Alarm) {
                        // Runs only once the alarm has loaded, so the notification is built from
                        // the stored alarm.
                        WakeupCheckNotifier.showWakeupCheck(context, alarm)
                    }
                })
            }
        }
        intent ?: ErrorReporter.report(RuntimeException("intent is null"))
    }
}
