/*
 * Runs one full pass of the alarm registration service by hand. It then checks that ending the
 * service posts no purchase reminder, creates no reminder channel and leaves the stored
 * last-reminder time unchanged. startRegistration only queues a start intent. That intent is then
 * fed to a service built with Robolectric, driven through create and startCommand, and destroyed
 * once the service has stopped itself.
 */
package app.notification

import android.app.NotificationManager
import app.prefs.store.FirstLaunchTimestampEntry
import app.prefs.store.LastPurchaseNotificationTimestampEntry
import com.quanobex.moonworshipper.alarm.register.AlarmRegisterService
import com.quanobex.moonworshipper.alarm.register.addAlarm
import com.quanobex.moonworshipper.alarm.register.allowRegistration
import com.quanobex.moonworshipper.alarm.register.app
import com.quanobex.moonworshipper.alarm.register.awaitUntil
import com.quanobex.moonworshipper.alarm.register.onDisk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PurchaseReminderTest {
    /**
     * When the registration service ends, its onDestroy asks for the purchase reminder. The
     * reminder and its channel belong to the Wakey flavor; this build is the minimal one
     * (FlavorUtils), so a free user who started the app lately and was reminded a day ago gets none.
     */
    @Test
    fun registrationEndsWithoutAPurchaseReminderInThisFlavor() {
        allowRegistration()
        // A start a day ago and a reminder a day ago are the free-user conditions the test's
        // description names.
        val dayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        // Preferences are written on the disk thread before registration reads them.
        onDisk {
            app.preferences.writePreference(FirstLaunchTimestampEntry(dayAgo))
            app.preferences.writePreference(LastPurchaseNotificationTimestampEntry(dayAgo))
        }
        addAlarm(6, 30)
        AlarmRegisterService.startRegistration(app, "test")
        // Waits until startRegistration has queued its start intent, which the next line takes.
        awaitUntil { shadowOf(app).peekNextStartedService() != null }
        // Passes 0 as both the start flags and the start id.
        val registration = Robolectric.buildService(AlarmRegisterService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 0)
        // Registration finishes on its own threads, so the test waits for the service to call
        // stopSelf.
        awaitUntil { shadowOf(registration.get()).isStoppedBySelf }
        registration.destroy() // the system ends a service that stopped itself

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNull(notifications.getNotificationChannel("purchase_reminder"))
        assertEquals(emptyList<Any>(), shadowOf(notifications).allNotifications.filter { it.channelId == "purchase_reminder" })
        // Reading the entry back from storage must still give the value written above.
        assertEquals(dayAgo, onDisk { app.preferences.refresh(LastPurchaseNotificationTimestampEntry()).value })
    }
}
