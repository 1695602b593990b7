/*
 * Checks which alarms registration leaves in AlarmManager, read back as (receiver, id, trigger
 * time) triples through scheduled(). Each test starts with registration allowed and Joda's clock
 * held at 20:00 on a Wednesday. It then stores alarms on the disk thread and triggers registration
 * either by a boot broadcast run as its JobIntentService job or by
 * AlarmRegisterService.startRegistration followed by runRegistrations. tearDown gives Joda back
 * the system clock so that later tests see real time.
 */
package com.quanobex.moonworshipper.alarm.register

import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import app.prefs.store.DatabaseOnDeviceEntry
import app.prefs.store.ObbeliaAlarmTimestampEntry
import app.settings.VacationModeSetting
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Registration of every enabled alarm: after a restart, and the rules each registration follows. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    @Before
    fun setUp() {
        allowRegistration()
        fixNow("2026-12-16T20:00") // a Wednesday evening
    }

    @After
    fun tearDown() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * Keeps only the alarms whose receiver simple name matches, such as "AlarmBroadcastReceiver".
     */
    private fun alarmsFor(receiver: String) = scheduled().filter { it.first == receiver }

    private fun boot(action: String) {
        val boot = Intent(action)
        // Must come before the broadcast, or the enqueuer kept from an earlier test would take the
        // boot work.
        forgetJobEnqueuers()
        app.sendBroadcast(boot)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one job is pending, so a second queued job would fail the
        // test here.
        val job = pendingJobs().single()
        assertEquals(BootAlarmRegisterService::class.java.name, job.service.className)
        runJob(job, boot)
        // Cancelling leaves no pending job behind, so a second boot in the same test again finds a
        // single one.
        app.getSystemService(JobScheduler::class.java)!!.cancelAll()
    }

    @Test
    fun bootRegistersEveryEnabledAlarmAgain() {
        val workdays = addAlarm(6, 30).id
        val saturday = addAlarm(9, 0, "sat").id
        addAlarm(7, 0, active = false)

        boot(Intent.ACTION_BOOT_COMPLETED)
        // Registration continues off the main thread after the job returns, so the test polls
        // until both alarms appear.
        awaitUntil { alarmsFor("AlarmBroadcastReceiver").size == 2 }
        // From Wednesday 20:00, the weekday 06:30 alarm next rings on Thursday and the
        // Saturday-only alarm on Saturday at 09:00; the inactive alarm is absent.
        assertEquals(listOf(Triple("AlarmBroadcastReceiver", workdays, millis("2026-12-17T06:30")),
            Triple("AlarmBroadcastReceiver", saturday, millis("2026-12-19T09:00"))), alarmsFor("AlarmBroadcastReceiver"))
    }

    @Test
    fun lockedBootRegistersOnlyWhenTheDatabaseIsOnDeviceStorage() {
        val id = addAlarm(6, 30).id

        onDisk { app.devicePreferences.writePreference(DatabaseOnDeviceEntry(false)) }
        boot(Intent.ACTION_LOCKED_BOOT_COMPLETED)
        // Nothing is expected here, so settle gives queued work several rounds before the empty
        // list is checked.
        settle()
        assertEquals(emptyList<Any>(), scheduled())

        onDisk { app.devicePreferences.writePreference(DatabaseOnDeviceEntry(true)) }
        boot(Intent.ACTION_LOCKED_BOOT_COMPLETED)
        awaitUntil { alarmsFor("AlarmBroadcastReceiver").isNotEmpty() }
        assertEquals(listOf(Triple("AlarmBroadcastReceiver", id, millis("2026-12-17T06:30"))), alarmsFor("AlarmBroadcastReceiver"))
    }

    @Test
    fun vacationModeClearsEveryAlarmAndAPowerNapRingsUnderItsOwnId() {
        addAlarm(6, 30)
        AlarmRegisterService.startRegistration(app, "test")
        runRegistrations()
        // The one active alarm yields two AlarmManager entries.
        assertEquals(2, scheduled().size)

        onDisk { app.preferences.writePreference(VacationModeSetting(true)) }
        AlarmRegisterService.startRegistration(app, "test")
        runRegistrations()
        assertEquals(emptyList<Any>(), scheduled())

        // A nap 20 minutes after the held time; it must still be registered under id -12345 while
        // vacation mode clears the others.
        val nap = System.currentTimeMillis() + 20 * 60_000L
        onDisk { app.preferences.writePreference(ObbeliaAlarmTimestampEntry(nap)) }
        AlarmRegisterService.startRegistration(app, "test")
        runRegistrations()
        assertEquals(listOf(Triple("AlarmBroadcastReceiver", -12345, nap)), scheduled())
    }

    @Test
    fun withoutExactAlarmsTheAlarmIsSetInexactAndANoticeWithinTheHourShowsAtOnce() {
        val id = addAlarm(20, 40).id // 40 minutes from now

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        AlarmRegisterService.startRegistration(app, "test")
        runRegistrations()
        val inexact = shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms.single()
        // An inexact alarm: it may fire in idle mode and has no show intent, so it is not set as
        // an alarm clock.
        assertTrue(inexact.allowWhileIdle)
        assertNull(inexact.showIntent)
        assertEquals(emptyList<Any>(), notices())

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AlarmRegisterService.startRegistration(app, "test")
        runRegistrations()
        assertEquals(listOf(Triple("AlarmBroadcastReceiver", id, millis("2026-12-16T20:40"))), scheduled())
        // With exact alarms allowed, an alarm 40 minutes away is within the hour, so the upcoming
        // notice is posted.
        awaitUntil { notices().isNotEmpty() }
        assertEquals("upcoming_alarm", notices().single().channelId)
    }
}
