/*
 * Plays a sleep sound picked on the screen reached from the main toolbar menu, then follows the
 * service through pause, resume and a ringing alarm. The screen only sends intents to
 * SleepSoundService, and the shadow application records them without running the service. The test
 * therefore drains those intents and replays them into a service built with Robolectric's
 * ServiceController. Bytes written to the audio track are counted through a ShadowAudioTrack
 * listener to prove that playback keeps going. Ringing supplies the app and wraps each test in its
 * setUp and tearDown.
 */
package com.quanobex.moonworshipper.features.sleep_sounds

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.alarm.Ringing
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService
import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity
import com.quanobex.moonworshipper.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.atomic.AtomicLong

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
        // Reads the framework's list of root views by reflection, because the sheet's window is
        // not under the activity's decor view. `first` throws NoSuchElementException when no
        // window shows the text.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<android.view.View>
        tapText(views.toList().first { text in visibleTexts(it) }, text)
    }

    @Test
    fun soundPlaysPausesResumesAndStopsWhenAnAlarmRings() {
        val main = Ringing.open(MainActivity::class.java, StartApp.launcherIntent(app))
        assertTrue(main.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_coming_soon, 0))
        val screen = Ringing.open(CaltarexActivity::class.java, shadowOf(main).nextStartedActivity)
        screen.findViewById<android.view.View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickInWindows("Forest Sounds")
        shadowOf(Looper.getMainLooper()).idle()
        // What reaches the audio track; Forest Sounds is 2 s at 8 kHz, written as 16-bit: 32000 bytes a pass.
        val heard = AtomicLong()
        // Registered before the fab is pressed, so every byte written once playback starts is
        // counted.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> heard.addAndGet(data.size.toLong()) }
        screen.findViewById<android.view.View>(R.id.fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fab's start carries the Resume action. The latest such intent is replayed into a
        // service built here, since the recorded start does not create one.
        val start = sleepStarts().last { it.action == "Resume" }
        val controller = Robolectric.buildService(SleepSoundService::class.java, start).create().startCommand(0, 0)
        val service = controller.get()
        // More than 32000 bytes means the track got past the first 2 s pass, so the sound loops
        // rather than stopping after one write.
        waitUntil("the sound playing on past its first pass") { heard.get() > 32_000 }
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertFalse(shadowOf(service).isForegroundStopped)
        assertTrue(service.isPlaying())

        app.startService(Intent(app, SleepSoundService::class.java).setAction("Pause"))
        // Each replayed command gets its own start id (0, 1, 2), as the system numbers repeated
        // starts of one service.
        controller.withIntent(sleepStarts().last()).startCommand(0, 1)
        assertFalse(service.isPlaying())
        app.startService(Intent(app, SleepSoundService::class.java).setAction("Resume"))
        // Read before Resume is delivered, so the wait below needs a full extra pass written after
        // resuming.
        val paused = heard.get()
        controller.withIntent(sleepStarts().last()).startCommand(0, 2)
        waitUntil("the sound playing again") { heard.get() > paused + 32_000 }
        assertTrue(service.isPlaying())

        val alarm = Ringing.storeAlarm(7, 0)
        Ringing.ring(alarm.id)
        // When the alarm rings, the sleep sound is expected to stop. The stopped-service queue is
        // drained and searched for an intent aimed at SleepSoundService.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.toList()
        assertEquals(true, stopped.any { it.component?.className == SleepSoundService::class.java.name })
        // Destroys the service built above so its playback ends with the test.
        controller.destroy()
    }
}
