/*
 * Dismisses a wakeup check for the alarm id carried in the intent. It removes the wakeup-check
 * notification and cancels the scheduled alarm tied to an alarm intent built for that id. A
 * missing id or a null intent is reported instead.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm2.AlarmScheduler
import alarm3.AlarmIntents
import reporting.ErrorReporter
import app.exception.AlarmIdException
import alarm3.AlarmIdParser
import app.notification.WakeupCheckNotifier

class DismissWakeupCheckReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val alarmId = AlarmIdParser.getAlarmId(it)
            if (alarmId == -1){
                ErrorReporter.report(AlarmIdException("No BedtimeAlarmNotification Posted"))
                return
            }
            context?.let { context ->
                WakeupCheckNotifier.cancelWakeupCheck(context, alarmId)
                // Cancels using request code 19 and an alarm intent for this id, built with 0 as
                // its last argument.
                AlarmScheduler(context).cancelAlarm(context, 19, AlarmIntents.INSTANCE.createAlarmIntent(context, alarmId, 0))
            }
        }
        intent ?: ErrorReporter.report(RuntimeException("intent is null"))
    }
}
