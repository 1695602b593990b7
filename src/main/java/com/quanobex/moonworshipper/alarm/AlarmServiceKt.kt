/*
 * Extension functions that attach two config clients to AlarmService, built from the App's wakey
 * action objects, and start them on dismiss or snooze, plus a check for a running AlarmService.
 * The JvmName annotation makes Java callers see these functions as statics on AlarmServiceClients.
 * Both notify functions read the fields that initializeServiceClients assigns.
 */
@file:JvmName("AlarmServiceClients")

package com.quanobex.moonworshipper.alarm

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import config.RingtoneConfig
import config.VolumeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.app

fun AlarmService.notifyDismiss() {
    // Runs in the service's lifecycleScope, so the job is cancelled when the service's lifecycle
    // is destroyed.
    lifecycleScope.launch {
        ringtoneConfig.start()
    }
}

fun AlarmService.notifySnooze() {
    // A fresh IO scope that nothing cancels, so volumeConfig.start keeps running even after the
    // service is gone.
    CoroutineScope(Dispatchers.IO).launch {
        volumeConfig.start()
    }
}

/**
 * Must run before notifyDismiss and notifySnooze, which use these fields.
 */
fun AlarmService.initializeServiceClients() {
    val appInstance = app()
    ringtoneConfig = RingtoneConfig(
        appInstance.wakeyAction,
        appInstance.wakeyActionRepository,
        appInstance.achievements,
        appInstance.addAchievementUseCase
    )
    volumeConfig = VolumeConfig(appInstance.wakeyAction, appInstance.wakeyActionRepository)
}

fun Context.isServiceRunning(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE asks for every running service the platform reports; a service matches on its
    // exact class name.
    for (runningService in activityManager.getRunningServices(Int.MAX_VALUE)) {
        if (runningService.service.className == AlarmService::class.java.name) {
            return true
        }
    }
    return false
}
