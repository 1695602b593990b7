/*
 * Shared harness for the ringing tests, playing the system's part around the app under
 * Robolectric. It keeps the shadow media players, the started services and the opened screens in
 * lists. settle drains the app's disk and preference executors and the main looper, then runs the
 * services the app started and destroys those that stopped themselves. Helpers store alarms on the
 * disk thread, deliver the alarm broadcast or fire AlarmManager alarms with Joda's clock at their
 * trigger time, and kill services. setUp and tearDown clear this state and restore the clock, so
 * no test leaks into the next.
 */
package com.quanobex.moonworshipper.alarm

import alarm3.AlarmIntents
import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import app.utils.ExecutorProvider
import com.quanobex.moonworshipper.App
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import app.scheduling.AlarmScheduler as Registration
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit
import androidx.compose.ui.semantics.getOrNull

/** Shared steps of the ringing tests: the running app, a stored alarm, an alarm coming due. */
object Ringing {
    /**
     * Read on each use, since Robolectric creates a new application for every test.
     */
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Notifications allowed; every sound source plays (the host has no decoder); the players are kept. */
    fun setUp() {
        com.quanobex.moonworshipper.StartApp.forgetViewModelFactory()
        DateTimeUtils.setCurrentMillisSystem()
        players.clear()
        services.clear()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Every data source is reported to last 60,000 ms with no preparation delay, so players
        // start without real decoding.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Each player the app creates is recorded, so sound can inspect the newest one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Errors the app reports (ErrorReporter) go to the test output.
        if (timber.log.Timber.forest().none { it.javaClass.name.startsWith("com.quanobex.moonworshipper.alarm") }) timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only WARN and above reach the output, with the stack trace when one was given.
                if (priority >= android.util.Log.WARN) { println(message); t?.printStackTrace(System.out) }
            }
        })
    }

    /**
     * Ends what a test leaves ringing, as the end of the process would (the service's statics,
     * the sound), and gives the app back the real clock, so that later tests start clean.
     */
    fun tearDown() {
        // Iterates over a copy because each step removes its own element from the list.
        services.toList().forEach { services -= it; it.destroy() }
        screens.toList().forEach { screens -= it; it.pause().stop().destroy() }
        // Undoes the fixed clock set by comeDue and later.
        DateTimeUtils.setCurrentMillisSystem()
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens a screen with the intent the system got (notification, launcher); closed at tear-down. */
    fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    val players = mutableListOf<ShadowMediaPlayer>()

    /** The sound now playing, or null. */
    val sound: DataSource? get() = players.lastOrNull()?.takeIf { it.state == ShadowMediaPlayer.State.STARTED }?.dataSource

    /**
     * Lets the disk and preference threads finish their queued work and the main looper run what
     * they post, and plays the system's part for services: a started service is run (created
     * once, then each start delivered), one that stopped itself is destroyed.
     */
    fun settle() = repeat(6) {
        // Submits and awaits an empty task on each executor, with a 5 s limit, so work queued
        // ahead of it has a chance to run.
        ExecutorProvider.get().submit {}.get(5, TimeUnit.SECONDS)
        app.preferences.executor.submit {}.get(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // Destroying the self-stopped services here stands in for the system tearing them down
        // after stopSelf.
        services.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { services -= it; it.destroy() }
        // Drains every start the app requested; each of the six passes picks up starts posted
        // during the previous one.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // Robolectric lists bindService calls with the starts; the ringing screen binds without
            // BIND_AUTO_CREATE (plain intent, no action), which starts nothing.
            if (intent.component!!.className == AlarmService::class.java.name && intent.action == null) continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            // One instance per service class: a later start goes to the running instance's
            // startCommand instead of creating a second one.
            val running = services.firstOrNull { it.get().javaClass == type }
            if (running != null) running.withIntent(intent).startCommand(0, 0)
            else services += Robolectric.buildService(type, intent).create().startCommand(0, 0)
        }
    }

    /** Settles until the check holds (work on Room's and the coroutine threads finishes on its own time). */
    fun <T> eventually(seconds: Int = 5, check: () -> T): T {
        // Sets a deadline from now; a failing check is retried every 20 ms, and the last
        // AssertionError is rethrown once the deadline has passed.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            settle()
            try { return check() } catch (e: AssertionError) { if (System.currentTimeMillis() > end) throw e }
            Thread.sleep(20)
        }
    }

    /** The wake actions recorded so far. */
    fun wakeActions() = kotlinx.coroutines.runBlocking { app.wakeyActionRepository.deleteActionsBetween(0, Long.MAX_VALUE) }.map { it.type }

    private val services = mutableListOf<ServiceController<Service>>()

    /** Stores an alarm at hour:minute (one-off unless days are given, e.g. "mon") timed to its next occurrence. */
    fun storeAlarm(hour: Int, minute: Int, vararg days: String, setup: (Alarm) -> Unit = {}): Alarm {
        // All seven keys are always present, true only for the days named; with no days the map is
        // null, a one-off alarm.
        val weekdays = if (days.isEmpty()) null
            else hashMapOf<Any, Any>().apply { listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat").forEach { put(it, it in days) } }
        // scheduleFrom takes Joda's now, so a clock fixed earlier in the test decides the next
        // occurrence.
        val alarm = Alarm(hour, minute, weekdays).apply(setup).scheduleFrom(DateTime.now())
        // The last alarm in the repository is taken as the one just added, so the returned copy
        // carries its stored id.
        return onDisk { app.alarmRepository.addAlarm(alarm); app.alarmRepository.getAllAlarms().last() }
    }

    fun storedAlarm(id: Int): Alarm = onDisk { app.alarmRepository.getAlarm(id)!! }

    /** Runs a database call on the app's disk thread (Room refuses the main thread). */
    fun <T> onDisk(block: () -> T): T = ExecutorProvider.get().submit(block).get(5, TimeUnit.SECONDS)

    /** The alarm's broadcast as AlarmManager sends it; returns the ringing service it starts. */
    fun ring(id: Int): AlarmService {
        // Sends the broadcast directly rather than through AlarmManager, so the alarm need not be
        // registered first.
        app.sendBroadcast(AlarmIntents.INSTANCE.createAlarmIntent(app, id, 0))
        settle()
        // Fails with a NullPointerException unless exactly one AlarmService is running after
        // settle.
        return ringingService()!!
    }

    /** Registers every enabled alarm with AlarmManager, as the app does after a change. */
    fun registerAlarms() {
        // Makes the shadow report exact alarms as allowed before the app reschedules.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Registration.rescheduleAll(app)
        settle()
    }

    /** The app's clock (Joda's) moves on, e.g. while the user reaches for the phone. */
    fun later(minutes: Long) = DateTimeUtils.setCurrentMillisFixed(DateTimeUtils.currentTimeMillis() + minutes * 60_000)

    /**
     * The alarm registered for this id comes due: the app's clock (Joda's) is set to its trigger
     * time and AlarmManager fires it; returns the ringing service it starts.
     */
    fun comeDue(id: Int): AlarmService {
        // single throws unless exactly one receiver alarm carries this id in its "id" extra; a
        // missing extra reads as 0.
        val due = alarmsFor(AlarmBroadcastReceiver::class.java).single { shadowOf(it.operation).savedIntent.getIntExtra("id", 0) == id }
        // The clock is set first, so the app sees the alarm as due when it handles the broadcast.
        DateTimeUtils.setCurrentMillisFixed(due.triggerAtTime)
        alarmManager.fireAlarm(due)
        settle()
        return ringingService()!!
    }

    /** The running alarm service, if any. */
    fun ringingService(): AlarmService? = services.map { it.get() }.filterIsInstance<AlarmService>().singleOrNull()

    val alarmManager get() = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))

    /** The AlarmManager alarms set for this receiver (by component name). */
    fun alarmsFor(receiver: Class<*>) = alarmManager.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    fun notifications(channel: String) = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.filter { it.channelId == channel }

    /** The system ends the ringing service (e.g. it is killed for memory). */
    fun kill(service: AlarmService) {
        // The service is destroyed without stopSelf, as the system would end it; settle then runs
        // any restart the app requests.
        services.single { it.get() === service }.also { services -= it }.destroy()
        settle()
    }

}

/** Clicks the Compose node (or its clickable parent) showing this text in the activity's window. */
fun android.app.Activity.clickText(text: String) = com.quanobex.moonworshipper.StartApp.tapText(window.decorView, text)
