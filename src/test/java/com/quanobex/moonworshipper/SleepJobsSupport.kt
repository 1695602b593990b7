/*
 * Shared steps for the sleep-related tests: launching the main screen, running services that were
 * only recorded, and finding AlarmManager alarms by receiver and action. They also wait on a
 * condition and run work on the app's disk executor. The helpers hold no state of their own and
 * read the Robolectric shadows of the App they are given.
 */
package com.quanobex.moonworshipper

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Looper
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Shared steps of the bedtime, power-nap and sleep-sound tests. */
object SleepJobsSupport {
    /** Idles the main looper until [done] holds; background executors finish meanwhile. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Unlike the waitUntil in SkyTestSupport, the condition is checked before idling, so one
        // that is already true returns without running the looper; a timeout throws
        // IllegalStateException from check.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Runs [block] on the app's disk thread (Room refuses the main thread) and returns its result. */
    fun <T> onDisk(block: () -> T): T = app.utils.ExecutorProvider.get().submit(java.util.concurrent.Callable(block)).get()

    /** The main screen as the launcher starts it. */
    fun launchMain(app: App): MainActivity {
        return Robolectric.buildActivity(MainActivity::class.java, StartApp.launcherIntent(app)).setup().get()
    }

    /** Runs the services the app started (Robolectric only records them) until none is left. */
    fun runStartedServices(app: App) {
        while (true) {
            // Services started while another one runs are recorded too, so the loop runs them as
            // well until none is queued.
            val intent = shadowOf(app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<android.app.Service>
            // Building the service from the recorded intent, then calling create and startCommand,
            // runs the service's normal start.
            Robolectric.buildService(cls, intent).create().startCommand(0, 0)
        }
    }

    /** The AlarmManager alarm whose broadcast goes to [receiver] with the action [action]. */
    fun scheduled(app: App, receiver: Class<*>, action: String): ShadowAlarmManager.ScheduledAlarm? =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.firstOrNull {
            // The saved intent is the one the PendingIntent was made from; both the receiver class
            // and the action must match, and null is returned when no alarm does.
            val intent = shadowOf(it.operation as PendingIntent).savedIntent
            intent.component?.className == receiver.name && intent.action == action
        }
}
