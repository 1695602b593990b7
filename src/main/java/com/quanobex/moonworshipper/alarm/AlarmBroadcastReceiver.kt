/*
 * Receives the alarm broadcast, stops sleep sounds, takes a wake lock and then starts AlarmService
 * with one of three intents. onReceive reads the alarm id and the isDestroyedAlarm flag. A parsed
 * id goes to handleAlarmTrigger, which either starts a test intent for the id -12345 or loads the
 * alarm asynchronously through the app's repository wrapper. When that lookup keeps returning
 * null, or no id was parsed, handleDestroyedAlarm starts the service with a destroyed-alarm
 * intent. attemptCount is the only state, and every retry of the lookup shares it.
 */
package com.quanobex.moonworshipper.alarm

import alarm3.AlarmIdParser
import alarm3.WakeLockManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.achievements.model.Alarm
import app.alarm.async.AsyncAlarmRepository
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService
import timber.log.Timber

class AlarmBroadcastReceiver : BroadcastReceiver() {
    
    /**
     * Counts lookup results across the recursive retries; for example null, null, null gives 1, 2,
     * 3, and the third null falls through to the destroyed-alarm path.
     */
    var attemptCount = 0
    
    override fun onReceive(context: Context, intent: Intent) {
        Timber.Forest.d("AlarmReceiver Launched")
        // Sleep sounds are stopped before anything else so they cannot play over the alarm.
        context.stopService(Intent(context, SleepSoundService::class.java))
        
        // The wake lock is taken before the asynchronous lookup so the device stays awake until
        // the service is started.
        WakeLockManager.acquireWakeLock(context)
        
        val id = AlarmIdParser.getAlarmId(intent)
        // Falls back to 0 both when the intent has no extras and when the key is missing; the flag
        // is passed unchanged to every AlarmService intent.
        val isDestroyedAlarm = intent.extras?.getInt("isDestroyedAlarm", 0) ?: 0
        
        if (id != -1) {
            handleAlarmTrigger(context, id, isDestroyedAlarm)
        } else {
            handleDestroyedAlarm(context, isDestroyedAlarm)
        }
    }
    
    private fun handleAlarmTrigger(context: Context, id: Int, isDestroyedAlarm: Int) {
        // The test id skips the repository lookup entirely.
        if (id == -12345) {
            val serviceTestIntent = AlarmService.createTestIntent(context, false, isDestroyedAlarm)
            AlarmService.startAlarmService(context, serviceTestIntent)
            return
        }
        
        val appInstance = App.getApp(context)
        appInstance.alarmRepositoryWrapper.getAlarmForCallback(id, object : AsyncAlarmRepository.SingleAlarmCallback {
            override fun onResult(alarm: Alarm?) {
                // Incremented before the null check so the count includes the current result.
                attemptCount++
                if (alarm == null) {
                    // Alarm not loaded; retry up to three attempts before treating it as destroyed
                    if (attemptCount >= 3) {
                        handleDestroyedAlarm(context, isDestroyedAlarm)
                    } else {
                        handleAlarmTrigger(context, id, isDestroyedAlarm)
                    }
                } else {
                    val intent = AlarmService.createAlarmIntent(context, alarm, false, isDestroyedAlarm)
                    AlarmService.startAlarmService(context, intent)
                }
            }
        })
    }
    
    private fun handleDestroyedAlarm(context: Context, isDestroyedAlarm: Int) {
        val alarmServiceIntent = AlarmService.createDestroyedIntent(context, isDestroyedAlarm)
        AlarmService.startAlarmService(context, alarmServiceIntent)
    }
}
