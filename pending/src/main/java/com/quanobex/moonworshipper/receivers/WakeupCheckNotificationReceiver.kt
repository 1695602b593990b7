package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import model.Alarm
import app.alarm.async.AsyncAlarmRepository
import reporting.ErrorReporter
import app.exception.AlarmIdException
import intent.IntentExtras
import app.notification.WakeupCheckNotifier
import com.quanobex.moonworshipper.App

class WakeupCheckNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val alarmId = IntentExtras.getAlarmId(it)
            // -1 means no alarm id was supplied; it is reported and no check is shown.
            if (alarmId == -1){
                ErrorReporter.report(AlarmIdException("No BedtimeAlarmNotification Posted"))
                return
            }
            context?.let { context ->
                App.from(context).alarmRepositoryWrapper.fetchAlarmAt(alarmId, object : AsyncAlarmRepository.AlarmCallback {
                    override fun onAlarm(alarm: Alarm) {
                        WakeupCheckNotifier.showWakeupCheck(context, alarm)
                    }
                })
            }
        }
        // Reports only a null intent; a non-null intent passes through.
        intent ?: ErrorReporter.report(RuntimeException("intent is null"))
    }
}
