package com.quanobex.moonworshipper.features.sleep_sounds

import android.content.Intent
import android.os.Looper
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.Ringing
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService
import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity
import com.quanobex.moonworshipper.StartApp.Companion.tapText
import com.quanobex.moonworshipper.StartApp.Companion.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepSoundTest {
    private val app get() = Ringing.app

    @Before fun setUp() = Ringing.setUp()
    @After fun tearDown() = Ringing.tearDown()

    /** The started intents for the sleep sound service (binds included), drained. */
    private fun sleepStarts() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == SleepSoundService::class.java.name }.toList()

    /** Clicks the Compose text in any window (the sound sheet opens its own window). */
    private fun clickInWindows(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<android.view.View>
        tapText(views.toList().first { text in visibleTexts(it) }, text)
    }

    @Test
    fun soundPlaysPausesResumesAndStopsWhenAnAlarmRings() {
        // The main menu's entry opens the bedside clock as MainMenuHandler does.
        val screen = Ringing.open(CaltarexActivity::class.java, Intent(app, CaltarexActivity::class.java))
        screen.findViewById<android.view.View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickInWindows("Forest Sounds")
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val start = sleepStarts().last { it.action == "Resume" }
        val controller = Robolectric.buildService(SleepSoundService::class.java, start).create().startCommand(0, 0)
        val service = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertFalse(shadowOf(service).isForegroundStopped)
        assertTrue(service.isPlaying())

        app.startService(Intent(app, SleepSoundService::class.java).setAction("Pause"))
        controller.withIntent(sleepStarts().last()).startCommand(0, 1)
        assertFalse(service.isPlaying())
        app.startService(Intent(app, SleepSoundService::class.java).setAction("Resume"))
        controller.withIntent(sleepStarts().last()).startCommand(0, 2)
        assertTrue(service.isPlaying())

        val alarm = Ringing.storeAlarm(7, 0)
        Ringing.ring(alarm.requestId)
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.toList()
        assertEquals(true, stopped.any { it.component?.className == SleepSoundService::class.java.name })
        controller.destroy()
    }
}
