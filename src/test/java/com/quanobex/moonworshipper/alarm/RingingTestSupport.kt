package com.quanobex.moonworshipper.alarm

import alarm3.AlarmIntents
import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import app.utils.ExecutorProvider
import com.quanobex.moonworshipper.App
import org.joda.time.DateTime
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** Shared steps of the ringing tests: the running app, a stored alarm, an alarm coming due. */
object Ringing {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Notifications allowed; every sound source plays (the host has no decoder); the players are kept. */
    fun setUp() {
        players.clear()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        if (timber.log.Timber.forest().none { it.javaClass.name.startsWith("com.quanobex.moonworshipper.alarm") }) timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("LOG $message"); t?.printStackTrace(System.out) }
        })
    }

    val players = mutableListOf<ShadowMediaPlayer>()

    /** The sound now playing, or null. */
    val sound: DataSource? get() = players.lastOrNull()?.takeIf { it.state == ShadowMediaPlayer.State.STARTED }?.dataSource

    /** Lets the disk and preference threads finish their queued work and the main looper run what they post. */
    fun settle() = repeat(6) {
        ExecutorProvider.get().submit {}.get(5, TimeUnit.SECONDS)
        app.preferences.executor.submit {}.get(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Stores an alarm at hour:minute (one-off unless days are given, e.g. "mon") timed to its next occurrence. */
    fun storeAlarm(hour: Int, minute: Int, vararg days: String, setup: (Alarm) -> Unit = {}): Alarm {
        val weekdays = if (days.isEmpty()) null
            else hashMapOf<Any, Any>().apply { listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat").forEach { put(it, it in days) } }
        val alarm = Alarm(hour, minute, weekdays).apply(setup).scheduleFrom(DateTime.now())
        return onDisk { app.alarmRepository.addAlarm(alarm); app.alarmRepository.getAllAlarms().last() }
    }

    fun storedAlarm(id: Int): Alarm = onDisk { app.alarmRepository.getAlarm(id)!! }

    /** Runs a database call on the app's disk thread (Room refuses the main thread). */
    fun <T> onDisk(block: () -> T): T = ExecutorProvider.get().submit(block).get(5, TimeUnit.SECONDS)

    /**
     * The alarm's broadcast as AlarmManager sends it; Robolectric records the service start the
     * receiver makes, which is then run the way the system runs it.
     */
    fun ring(id: Int): AlarmService {
        app.sendBroadcast(AlarmIntents.INSTANCE.createAlarmIntent(app, id, 0))
        settle()
        return runStartedAlarmService()!!
    }

    /** Runs the AlarmService start that the app last requested, if any. */
    fun runStartedAlarmService(): AlarmService? {
        var intent = shadowOf(app).nextStartedService
        while (intent != null && intent.component?.className != AlarmService::class.java.name) intent = shadowOf(app).nextStartedService
        intent ?: return null
        val service = Robolectric.buildService(AlarmService::class.java, intent).create().startCommand(0, 0).get()
        settle()
        return service
    }
}
