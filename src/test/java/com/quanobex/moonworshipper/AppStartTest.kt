/*
 * Starting the app opens the Room database at schema version 13 and registers the notification
 * channels the app posts to. The test reads both back through the database helper and
 * NotificationManager.
 */
package com.quanobex.moonworshipper

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun startOpensTheDatabaseAtItsVersionAndCreatesTheChannels() {
        // Reading the database forces it open, so the version checked is the one after any create
        // or migration.
        assertEquals(13, app.database.openHelper.readableDatabase.version)
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertTrue(channels.containsAll(listOf("upcoming_alarm", "alarm", "regitration_service", "user_updates",
            "registration_service_issue", "bedtime_reminder", "wakeup_check")))
    }
}
