package com.quanobex.moonworshipper.alarm.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives BOOT_COMPLETED and, while the device is still locked after a restart,
 * LOCKED_BOOT_COMPLETED, and hands the intent to BootAlarmRegisterService, which registers the
 * enabled alarms again (AlarmManager forgets them on a restart).
 */
class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCKED_BOOT_COMPLETED ->
                BootAlarmRegisterService.enqueueWork(context, intent)
        }
    }
}
