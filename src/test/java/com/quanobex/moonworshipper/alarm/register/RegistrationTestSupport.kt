/*
 * Helpers that let the registration tests run the app's background paths to completion on the test
 * thread. onDisk and awaitUntil drive the disk executor and the main looper. addAlarm and
 * storedAlarm go through the alarm repository on that executor. runRegistrations and runJob
 * execute the services and jobs that Robolectric only records, and scheduled and notices read the
 * shadows back. Tests call allowRegistration and fixNow first. forgetJobEnqueuers must run before
 * a broadcast that enqueues a JobIntentService job, and runJob runs once pendingJobs shows that
 * job.
 */
package com.quanobex.moonworshipper.alarm.register

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import app.utils.ExecutorProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent

/** Shared by the registration tests. */
val app: App get() = ApplicationProvider.getApplicationContext()

/** What registration needs granted: notifications (the service starts only with them) and exact alarms. */
fun allowRegistration() {
    // Granted through the application's shadow, so the permission holds for every component of the
    // test.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
}

/** Fixes the app's "now" (Joda's clock) at a local time, e.g. "2026-12-16T20:00" (a Wednesday). */
fun fixNow(at: String) = DateTimeUtils.setCurrentMillisFixed(millis(at))

/**
 * toDateTime() uses the default time zone, so the string is read as local wall-clock time.
 */
fun millis(at: String) = LocalDateTime.parse(at).toDateTime().millis

/** Lets the disk thread, coroutines and the main looper run until [done] holds. */
fun awaitUntil(done: () -> Boolean) {
    // A 10-second wall-clock deadline, independent of Joda's held clock.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Waiting on an empty task gives the work queued before it on the disk executor its turn
        // before the looper runs.
        ExecutorProvider.get().submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // The short sleep lets threads outside the executor and the looper make progress between
        // polls.
        Thread.sleep(10)
    }
}

/** Lets queued background and main-thread work run a few rounds, for checks that nothing happened. */
fun settle() = repeat(5) { awaitUntil { true } }

/** Starts the main screen from the launcher intent, once what an earlier test left on the main thread has run. */
fun launchMain(): ActivityController<MainActivity> {
    settle()
    return Robolectric.buildActivity(MainActivity::class.java,
        launcherIntent(app)).setup()
}

/**
 * Closes the screen and lets its last work run: Compose work left pending at a test's end stalls
 * Compose's shared UI dispatcher, and later tests' screens then never update.
 */
fun close(screen: ActivityController<*>) {
    // Steps through the lifecycle in the system's order; settle then runs what the teardown
    // queued.
    screen.pause().stop().destroy()
    settle()
}

/** Runs [block] on the disk thread (the database refuses the main thread). */
fun <T> onDisk(block: () -> T): T = ExecutorProvider.get().submit(block).get()

/** Stores an alarm (days from "sun mon tue wed thu fri sat", none = one-time) and returns it with its id. */
fun addAlarm(hour: Int, minute: Int, days: String = "mon tue wed thu fri", active: Boolean = true): Alarm = onDisk {
    // Each weekday maps to whether it appears in the space-separated list; for example, "sat" maps
    // only sat to true.
    val weekdays = HashMap(listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat").associateWith { it in days.split(" ") })
    app.alarmRepository.addAlarm(Alarm(hour, minute, weekdays).apply { setActive(active) })
    // Takes the alarm with the largest id as the one just added, to return it with the id the
    // repository gave it.
    app.alarmRepository.getAllAlarms().maxBy { it.id }
}

/**
 * The !! fails the test when no alarm has that id.
 */
fun storedAlarm(id: Int): Alarm = onDisk { app.alarmRepository.getAlarm(id)!! }

/**
 * Waits for the app to start the registration service, then runs each one it started since the
 * last call (Robolectric records a start without running it) until it stopped itself. Other
 * started services are skipped.
 */
fun runRegistrations(): Int {
    // Waits for at least one recorded start, so a call made before the app has started anything
    // does not return 0 at once.
    awaitUntil { shadowOf(app).peekNextStartedService() != null }
    var runs = 0
    while (true) {
        // nextStartedService removes each record it returns, so a later call sees only newer
        // starts; the count is returned once none are left.
        val intent = shadowOf(app).nextStartedService ?: return runs
        // Starts of other services are consumed and dropped here.
        if (intent.component?.className != AlarmRegisterService::class.java.name) continue
        val service = Robolectric.buildService(AlarmRegisterService::class.java, intent).create().startCommand(0, 0).get()
        // Runs the background work until the service calls stopSelf itself, which marks that run
        // as finished.
        awaitUntil { shadowOf(service).isStoppedBySelf }
        runs++
    }
}

/** AlarmManager's alarms as (receiver, alarm id, trigger time), soonest first. */
fun scheduled(): List<Triple<String, Int, Long>> =
    shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms.map {
        val intent = shadowOf(it.operation).savedIntent
        // The receiver's simple class name, the "id" extra (0 when absent) and the trigger time;
        // the list is then sorted by trigger time.
        Triple(intent.component!!.className.substringAfterLast('.'), intent.getIntExtra("id", 0), it.triggerAtTime)
    }.sortedBy { it.third }

/** The upcoming-alarm notices shown (the registration service's own notification aside). */
fun notices() = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.filter { it.channelId == "upcoming_alarm" }

/**
 * Plays the system's JobScheduler for a queued JobIntentService job: Robolectric keeps the job but
 * neither its work nor a runner, so the job's service is created and bound, and the job is started
 * through its engine with [work] as the one queued work item. Returns when the job has finished.
 */
fun runJob(job: JobInfo, work: Intent) {
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
    // Holds the single work item that the job will dequeue.
    val queue = mutableListOf(JobWorkItem(work))
    var finished = false
    // finished is set by any of three signals: dequeue finds no work, the job calls jobFinished,
    // or the start is acknowledged as not ongoing.
    val callback = object : IJobCallback.Stub() {
        // No work left ends the job, as the system ends it.
        override fun dequeueWork(jobId: Int): JobWorkItem? = queue.removeFirstOrNull().also { if (it == null) finished = true }
        // Every completed work item is accepted.
        override fun completeWork(jobId: Int, workId: Int) = true
        override fun jobFinished(jobId: Int, reschedule: Boolean) { finished = true }
        override fun acknowledgeStartMessage(jobId: Int, ongoing: Boolean) { if (!ongoing) finished = true }
        override fun acknowledgeStopMessage(jobId: Int, reschedule: Boolean) {}
        override fun acknowledgeGetTransferredDownloadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
        override fun acknowledgeGetTransferredUploadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
        override fun updateEstimatedNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
        override fun updateTransferredNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
        override fun setNotification(jobId: Int, id: Int, notification: android.app.Notification?, policy: Int) {}
    }
    // Only the callback, the job id and the job's extras matter to this run; the other arguments
    // are left null or false.
    val params = JobParameters(callback, null, job.id, job.extras, job.transientExtras, null, 0, false, false, false, null, null, null)
    // Binds the service and starts the job through its IJobService binder, as the system scheduler
    // would.
    android.app.job.IJobService.Stub.asInterface(service.onBind(Intent())).startJob(params)
    awaitUntil { finished }
}

fun pendingJobs(): List<JobInfo> = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs

/**
 * Forgets the JobScheduler JobIntentService keeps per job service across the tests of one
 * Robolectric sandbox (a static of the library), so that a test's enqueued work reaches its own.
 */
fun forgetJobEnqueuers() = (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer")
    .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
