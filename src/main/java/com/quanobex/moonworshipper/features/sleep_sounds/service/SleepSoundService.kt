/*
 * Runs sleep-sound playback as a foreground service that clients bind through LocalBinder and
 * control with resume, pause, changeSound and stopSleepSounds. Resume and pause re-post the
 * notification with the playing flag, then tell each PlaybackListener the player's state, as do
 * IconOption's own change reports.
 */
package com.quanobex.moonworshipper.features.sleep_sounds.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import logging.Log
import app.utils.AppProvider
import sleep.player.ForegroundCompat
import sleepsound.IconOption
import sleep.player.NotificationFactory
import sleep.player.StopForegroundCompat

class SleepSoundService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): SleepSoundService = this@SleepSoundService
    }

    interface PlaybackListener {
        fun onPlayingChanged(isPlaying: Boolean)
    }

    /**
     * A list, so a listener added twice is notified twice, and removeCallback drops one
     * occurrence.
     */
    private val callbacks = mutableListOf<PlaybackListener>()
    private lateinit var sleepSoundMediaPlayer: IconOption

    private var selectedSound: Int = 0

    private val soundCatalog = NotificationFactory()

    override fun onCreate() {
        super.onCreate()
        // From here the player exists, and the state changes it reports reach listeners through
        // onSomePlayerStateChanged.
        sleepSoundMediaPlayer = IconOption(this, ::onSomePlayerStateChanged)
    }


    override fun onDestroy() {
        Log.log("Destroying service")
        super.onDestroy()
        sleepSoundMediaPlayer.stop()
    }

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    /**
     * Returning true asks the system to call onRebind when clients bind again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        return true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command first goes foreground with a playing notification, so a "Pause"
        // action shows it briefly before pause re-posts it as paused. Other actions, and the null
        // intent of a sticky restart, start no playback.
        updateForeground(isPlaying = true)
        when (intent?.action) {
            "Pause" -> pause()
            "Resume" -> resume()
        }
        return START_STICKY
    }

    private fun prepareSound() {
        // The preference is read on every resume, so a new choice applies on the next resume.
        selectedSound = AppProvider.from(this).wakeySimplePrefs.soundPickerOption
        sleepSoundMediaPlayer.setSound(selectedSound)
    }

    private fun playSound() {
        sleepSoundMediaPlayer.play()
    }

    private fun updateForeground(isPlaying: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both branches use id -102, so each call replaces the same notification; Q and later
            // also declare the media-playback type.
            ForegroundCompat.startForeground(
                this, -102, soundCatalog.buildNotification(
                    this, isPlaying
                ), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(-102, soundCatalog.buildNotification(this, isPlaying))
        }
    }

    fun isPlaying(): Boolean {
        return sleepSoundMediaPlayer.isPlaying()
    }

    fun changeSound() {
        Log.log("New sound selected")
        // The state is read before stopping, so playback restarts only if it was running, and
        // resume then loads the newly chosen sound.
        val wasPlaying = sleepSoundMediaPlayer.isPlaying()
        sleepSoundMediaPlayer.stop()
        if (wasPlaying) {
            resume()
        }
    }

    fun pause() {
        Log.log("Pausing audio")
        sleepSoundMediaPlayer.pause()
        updateForeground(isPlaying = false)
        // Reports the player's actual state after pausing rather than assuming false.
        notifyCallbacks(sleepSoundMediaPlayer.isPlaying())
    }

    fun addCallback(callback: PlaybackListener) {
        callbacks.add(callback)
    }

    fun resume() {
        prepareSound()
        playSound()
        updateForeground(isPlaying = true)
        notifyCallbacks(sleepSoundMediaPlayer.isPlaying())
    }

    fun stopSleepSounds() {
        sleepSoundMediaPlayer.stop()
        // Both branches leave foreground mode and remove the notification before stopSelf ends the
        // service.
        if (Build.VERSION.SDK_INT >= 24) {
            StopForegroundCompat.stopForeground(this, STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    fun removeCallback(callback: PlaybackListener) {
        callbacks.remove(callback)
    }

    private fun notifyCallbacks(isPlaying: Boolean) {
        callbacks.forEach { it.onPlayingChanged(isPlaying) }
    }

    private fun onSomePlayerStateChanged() {
        notifyCallbacks(sleepSoundMediaPlayer.isPlaying())
    }
}
