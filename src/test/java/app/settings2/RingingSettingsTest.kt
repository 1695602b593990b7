/*
 * Drives the settings screen to store ringing values, then starts the alarm service with a
 * power-nap test intent and checks that the config it loads holds those values. SettingsScreen
 * performs the taps, and settle drains the preference worker so the service reads what the screen
 * wrote.
 */
package app.settings2

import android.media.AudioManager
import android.widget.SeekBar
import androidx.preference.CheckBoxPreference
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingingSettingsTest {
    @Test
    fun valuesSetInSettingsAreWhatTheRingingAlarmReads() {
        val s = SettingsScreen()
        // Unchecking first guarantees that the next check really clicks, because check only taps
        // when the state differs; true is therefore written even if it was already the default.
        s.check(s.pref<CheckBoxPreference>("increaseVolume"), false)
        s.check(s.pref<CheckBoxPreference>("increaseVolume"), true)
        s.pick(s.pref("volume_fadein_duration"), "40")
        s.pick(s.pref(R.string.volume_alarm), "5")
        s.pick(s.pref("flip_action"), "2")
        s.pick(s.pref(R.string.settingsDefaultTone), "15")
        s.pick(s.pref(R.string.secondaryAlarmSound), "5")
        val volume = s.fragment.listView.findViewById<SeekBar>(R.id.seekbar)
        // The listener is called directly with fromUser true, and the assertion below shows that
        // it writes the progress to the alarm stream volume.
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 3, true)
        assertEquals(3, s.app.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_ALARM))

        // The next ring: the power-nap alarm started the way the app starts it.
        s.app.startForegroundService(AlarmService.createTestIntent(s.app, true, 0))
        // Robolectric only records startForegroundService; nextStartedService hands back that
        // intent, so buildService runs the service with it.
        val service = Robolectric.buildService(AlarmService::class.java, shadowOf(s.app).nextStartedService).create().startCommand(0, 0).get()
        s.settle()
        // The second settle covers work that the first round posted back to the worker.
        s.settle()
        assertTrue(service.isConfigLoaded)
        val ring = service.alarmConfig
        // Each assertion pairs a value picked above with a config field; for example, the 40
        // picked for fade-in duration is read back through snoozePrefs.
        assertTrue(ring.tonePrefs.value)
        assertEquals(40, ring.snoozePrefs.intValue)
        assertTrue(ring.wakeupPrefs.value)
        assertEquals(5, ring.vibratePrefs.intValue)
        assertEquals("2", ring.fadePrefs.value)
        assertEquals("15", ring.dismissPrefs.value)
        assertEquals("5", ring.flipPrefs.value)
    }
}
