/*
 * Checks RingtoneFactory, which turns a stored uri and type string into a ringtone item, and
 * RingtoneResolver, which picks the uri an alarm plays. A built-in tone is stored under its own
 * uri scheme and plays from one of the app's raw resources, which rawUri builds as an
 * android.resource uri. The second test checks the resolver before and after a purchase, because
 * the result for a premium tone depends on it. RingtoneTestSupport.tearDown clears the shared
 * state after each test.
 */
package app.ringtones

import android.net.Uri
import android.provider.Settings
import app.achievements.model.Alarm
import com.android.billingclient.api.StandInPlayStore
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.app
import models.ContextRingtoneItem
import models.UriRingtoneItem
import models.WakeyRingtone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingtoneRulesTest {
    @After
    fun tearDown() = RingtoneTestSupport.tearDown()

    private fun rawUri(id: Int) = Uri.parse("android.resource://${app.packageName}/$id")

    /** The stored type says what kind of sound the uri is, and where its title comes from. */
    @Test
    fun eachStoredTypeMapsToItsKindOfRingtone() {
        // The cast fails the test if the "wakey" type does not produce a WakeyRingtone.
        val wakey = RingtoneFactory.createRingtone(app, Uri.parse("wakey://morning_bell"), "wakey") as WakeyRingtone
        assertEquals("Morning Bell" to rawUri(R.raw.morning_bell), wakey.title to wakey.uri)
        // resourceUri keeps the stored uri, while uri is the raw resource that plays.
        assertEquals(Uri.parse("wakey://morning_bell"), wakey.resourceUri)
        // An unknown tone name yields a fallback title rather than an error.
        assertEquals("No Title Found", RingtoneFactory.createRingtone(app, Uri.parse("wakey://nothing"), "wakey").title)

        val song = RingtoneTestSupport.audioDocument("Dawn Song.mp3")
        // The "uri" type produces a ContextRingtoneItem titled with the document's name.
        val custom = RingtoneFactory.createRingtone(app, song, "uri")
        assertTrue(custom is ContextRingtoneItem)
        assertEquals("Dawn Song.mp3" to song, custom.title to custom.uri)

        val device = RingtoneFactory.createRingtone(app, Settings.System.DEFAULT_ALARM_ALERT_URI, "device")
        assertTrue(device is UriRingtoneItem)
        assertEquals(Settings.System.DEFAULT_ALARM_ALERT_URI, device.uri)

        // A type outside the three above gives null.
        assertNull(RingtoneFactory.createRingtone(app, song, "music"))
    }

    /**
     * An alarm plays its own sound, or the default when it has none; a premium built-in tone plays
     * only while the ringtones feature is unlocked, the first built-in tone otherwise.
     */
    @Test
    fun anAlarmResolvesToItsOwnSoundTheDefaultOrTheFirstToneWhenItsToneIsLocked() {
        // Each call resolves a fresh 7:00 alarm that has only the given ringtone type and uri set.
        fun resolve(type: String?, uri: String?, defaultUri: String, defaultType: String) =
            RingtoneResolver.resolveUri(app, Alarm(7, 0, null).apply { ringtoneType = type; ringtoneUri = uri }, defaultUri, defaultType)

        // An alarm with no sound of its own plays the default, mapped to its raw resource.
        assertEquals(rawUri(R.raw.morning_bell), resolve(null, null, "wakey://morning_bell", "wakey"))
        assertEquals(Settings.System.DEFAULT_ALARM_ALERT_URI, resolve(null, null, Settings.System.DEFAULT_ALARM_ALERT_URI.toString(), "device"))
        // A stored document uri is played as it is, without the default.
        assertEquals(Uri.parse("content://test.documents/audio/a.mp3"), resolve("uri", "content://test.documents/audio/a.mp3", "wakey://morning_bell", "wakey"))
        // Before the purchase, the premium tone resolves to moon_chime, the first built-in tone.
        assertEquals(rawUri(R.raw.moon_chime), resolve("wakey", "wakey://night_owl", "wakey://morning_bell", "wakey"))

        StandInPlayStore.addProduct("minimal_alarm_lifetime", "inapp", "$4.99", "USD")
        StandInPlayStore.purchase("minimal_alarm_lifetime")
        // Lets the purchase reach the app so the ringtones feature is unlocked before resolving
        // again.
        RingtoneTestSupport.settle()
        assertEquals(rawUri(R.raw.night_owl), resolve("wakey", "wakey://night_owl", "wakey://morning_bell", "wakey"))
    }
}
