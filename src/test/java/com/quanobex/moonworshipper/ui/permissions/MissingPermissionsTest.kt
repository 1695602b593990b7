/*
 * Tests the missing-permissions card and screen. While exact alarms are refused and an alarm is
 * stored, the main screen shows the card. The card's button opens the permissions screen, and its
 * exact-alarm row opens the system settings. After the grant, the broadcast and a resume, that
 * screen finishes and the card leaves the main screen. The await helper polls visible texts every
 * 50 ms for up to 10 s because Room loads off the main thread.
 */
package com.quanobex.moonworshipper.ui.permissions

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent
import com.quanobex.moonworshipper.StartApp.Companion.storeAlarms
import com.quanobex.moonworshipper.StartApp.Companion.tapText
import com.quanobex.moonworshipper.StartApp.Companion.visibleTexts
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MissingPermissionsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Idles until the screen shows [text] (or not, with [shown] false); Room loads on its own threads. */
    private fun await(view: View, text: String, shown: Boolean = true): List<String> {
        val until = System.currentTimeMillis() + 10_000
        var texts: List<String>
        do {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            texts = visibleTexts(view)
        } while ((text in texts) != shown && System.currentTimeMillis() < until)
        return texts
    }

    /**
     * Idles after the tap so the click's effects on the main looper run before the next check.
     */
    private fun clickText(view: View, text: String) {
        tapText(view, text)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun revokedExactAlarmsShowTheCardAndScreenUntilGranted() {
        ShadowSettings.setCanDrawOverlays(true)
        // Overlays are allowed and exact alarms refused, so exact alarms are the missing
        // permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // A stored alarm that repeats on Monday is part of the setup before the card is checked.
        storeAlarms(app, "06:30 mon")
        val home = Robolectric.buildActivity(MainActivity::class.java, launcherIntent(app)).setup()
        val main = home.get()
        val card = app.getString(R.string.missing_permissions_title)
        assertTrue(card in await(main.window.decorView, card))

        clickText(main.window.decorView, app.getString(R.string.review_permissions))
        // Reads the started activities until it finds the permissions screen, dropping any others
        // on the way.
        val open = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MissingPermissionsActivity::class.java.name }
        // Stops the main screen while the permissions screen is in front. The restart below then
        // brings it back the way returning to it would.
        home.pause().stop()
        val screen = Robolectric.buildActivity(MissingPermissionsActivity::class.java, open).setup()
        val row = app.getString(R.string.exact_alarm_permission_title)
        assertTrue(row in await(screen.get().window.decorView, row))
        clickText(screen.get().window.decorView, row)
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(screen.get()).nextStartedActivity.action)

        // The user allows it on the system screen and comes back.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Battery optimization is set to ignored at the same time as the exact-alarm grant, before
        // the screen is resumed.
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Sends the system's permission-change broadcast to this package only.
        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(app.packageName))
        screen.pause().resume()
        ShadowLooper.idleMainLooper()
        // Resuming after the grants must make the permissions screen finish by itself.
        assertTrue(screen.get().isFinishing)
        home.restart().resume()
        // After the restart the card must go away. await waits for its absence and returns the
        // texts it saw.
        assertFalse(card in await(main.window.decorView, card, shown = false))
    }
}
