/*
 * Tests how the main screen handles the exact-alarm permission. While it is refused, the alarm is
 * registered as inexact. Request 516 is answered first with cancel and then with OK, and only OK
 * opens the system exact-alarm settings for this package. Once the grant is given and the screen
 * resumes, the alarm is registered again as an exact alarm that has a show intent.
 */
package com.quanobex.moonworshipper.ui.main

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.provider.Settings
import com.quanobex.moonworshipper.alarm.register.addAlarm
import com.quanobex.moonworshipper.alarm.register.allowRegistration
import com.quanobex.moonworshipper.alarm.register.app
import com.quanobex.moonworshipper.alarm.register.close
import com.quanobex.moonworshipper.alarm.register.launchMain
import com.quanobex.moonworshipper.alarm.register.runRegistrations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The exact-alarm permission as the main screen asks for it (result 516) and what granting it changes. */
@RunWith(RobolectricTestRunner::class)
class ExactAlarmPermissionTest {

    @Test
    fun anAcceptedRequestOpensTheSystemScreenAndTheGrantMakesTheAlarmExact() {
        allowRegistration()
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        addAlarm(6, 30)
        val controller = launchMain()
        val activity = controller.get()
        runRegistrations()
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
        assertNull(alarmManager.scheduledAlarms.single().showIntent) // inexact

        // The screen that asked with request code 516 answers: declined, then accepted.
        val ask = Intent("ask")
        val shadow = shadowOf(activity)
        // Empties the queue of activities started at launch, so each check below sees only what
        // its own step started.
        while (shadow.nextStartedActivity != null) Unit // what the start opened
        activity.startActivityForResult(ask, 516)
        // Takes away the request's own start, so the next read shows only what the result caused.
        shadow.nextStartedActivity
        shadow.receiveResult(ask, Activity.RESULT_CANCELED, null)
        // A cancelled request must start nothing.
        assertNull(shadow.nextStartedActivity)
        activity.startActivityForResult(ask, 516)
        shadow.nextStartedActivity
        shadow.receiveResult(ask, Activity.RESULT_OK, null)
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // Granted there; back on the main screen the alarm is registered again, now exact.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Resuming is what sends the alarm to be registered again after the grant.
        // runRegistrations then runs that work.
        controller.pause().resume()
        runRegistrations()
        // An alarm set with a show intent is the alarm-clock kind, which only an exact
        // registration gives.
        assertNotNull(alarmManager.scheduledAlarms.single { it.showIntent != null })
        close(controller)
    }
}
