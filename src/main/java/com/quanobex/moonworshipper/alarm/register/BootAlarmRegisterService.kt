package com.quanobex.moonworshipper.alarm.register

import app.alarm.async.AsyncAlarmRepository
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import com.quanobex.moonworshipper.App
import logging.Log
import app.prefs.store.DatabaseOnDeviceEntry
import sorting.AlarmSorter
import sorting.SortCallback

/**
 * JobIntentService to resume alarms after reboot
 */

class BootAlarmRegisterService : JobIntentService() {

    private val registerCallback = RegisterCallback()

    override fun onHandleWork(intent: Intent) {
        Log.info("Boot Register Service Launched")

        // if device is locked and boot completed, check preferences
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && intent.action?.equals(Intent.ACTION_LOCKED_BOOT_COMPLETED) == true) {
            // ACTION_LOCKED_BOOT_COMPLETED exists only from API 24. On a locked boot, alarms are
            // restored only if the device-entry preference allows it; otherwise the service
            // returns without registering anything.
            val deviceEntryPreference = (application as App).devicePreferences
            val allowed = deviceEntryPreference.readBoolean(DatabaseOnDeviceEntry())

            if (!allowed) return
        }

        val appInstance = App.getApp(baseContext)
        appInstance.alarmRepositoryWrapper.listEnabledAlarms(object : AsyncAlarmRepository.AlarmListCallback {
            override fun onAlarmsLoaded(list: List<*>) {
                // Only enabled alarms reach the sorter; its completion is ignored.
                AlarmSorter(baseContext, list, registerCallback).sort(true)
            }
        })
    }

    /**
     * Completion is a no-op because the service has nothing left to do once the alarms are sorted.
     */
    internal class RegisterCallback : SortCallback {

        override fun onComplete() {
            // ignored
        }
    }

    companion object {

        /** The job id JobIntentService schedules the boot registration under. */
        private const val JOB_ID = 200

        /**
         * Queues the boot intent (its action tells a locked boot from a full one) for onHandleWork.
         */
        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, BootAlarmRegisterService::class.java, JOB_ID, work)
        }
    }
}
