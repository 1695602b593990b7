/*
 * Drives the ringtone picker in the ways a user reaches it. A built-in tone is picked from an
 * alarm's row, past the premium lock. A custom sound is imported through the permission dialog,
 * the purchase gate and the system document picker, then picked and deleted. The default ringtone
 * is set in settings and taken by a new alarm, and a custom sound whose file is gone is shown and
 * previewed. Each test stores alarms on disk first, opens the main screen, opens the picker for a
 * result through RingtoneTestSupport, and checks the playing preview, the stored alarm and the
 * texts on screen. setUp and tearDown bracket every test, so players, screens, the store and the
 * shared ringtone selection start fresh each time.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import app.achievements.model.MediaRef
import java.io.IOException
import org.robolectric.shadows.ShadowMediaPlayer
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.navigation.NavigationView
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import org.robolectric.Robolectric
import com.android.billingclient.api.StandInPlayStore
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.onDisk
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.settle
import android.view.View
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.app
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.launchMain
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.openPickerFromRow
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.pickerPage
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.playing
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.rows
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.save
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.storeAlarm
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.storedAlarm
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.tapRow
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtonesTest {
    @Before
    fun setUp() = RingtoneTestSupport.setUp()

    @After
    fun tearDown() = RingtoneTestSupport.tearDown()

    /**
     * The data source a preview of that built-in ringtone would play, to compare with playing.
     */
    private fun sound(name: String) = DataSource.toDataSource(app, app.builtInRingtonesRepository.getRingtone(name).uri)

    /** From the alarm's row, two built-in tones previewed, a premium one gated, a free one picked and stored. */
    @Test
    fun pickAnAlarmsRingtoneFromItsRow() {
        val id = storeAlarm(7, 30)
        val main = launchMain()
        // "Tomorrow" is the text the test expects on a stored alarm's row; tapping it expands the
        // row.
        val started = openPickerFromRow(main, "Tomorrow")
        val picker = started.activity
        // Page 0 is the built-in tones.
        val list = pickerPage(picker, 0)
        // The visible lock label marks Stellar Rise as premium.
        assertEquals(View.VISIBLE, rows(list).getValue("Stellar Rise").findViewById<View>(R.id.lock_label)!!.visibility)

        // Tapping a row only previews it; nothing is picked until save.
        tapRow(list, "Stellar Rise")
        assertEquals(sound("stellar_rise"), playing)
        save(picker)
        // Not purchased: the premium tone opens the subscription screen instead of being picked.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(picker).nextStartedActivityForResult.intent.component!!.className)
        // The gate leaves the picker open, so another tone can still be chosen.
        assertFalse(picker.isFinishing)

        tapRow(list, "Morning Bell")
        assertEquals(sound("morning_bell"), playing)
        save(picker)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        started.returnResultTo(main)
        // The preview stops once the picker is closed.
        assertNull(playing)

        assertEquals("wakey" to "wakey://morning_bell", storedAlarm(id).let { it.ringtoneType to it.ringtoneUri })
        assertTrue(texts(main).contains("Morning Bell"))
    }

    /** A sound file imported into the custom tab (behind the purchase gate), picked for the alarm, then deleted. */
    @Test
    fun importACustomSoundPickItAndDeleteIt() {
        // Registers the documents provider and returns the uri of a sound the picker will be
        // handed.
        val song = RingtoneTestSupport.audioDocument("Dawn Song.mp3")
        val id = storeAlarm(6, 45)
        val main = launchMain()
        val started = openPickerFromRow(main, "Tomorrow")
        val picker = started.activity
        // Page 1 is the custom tab, where the add button is shown.
        val list = pickerPage(picker, 1)
        assertTrue(picker.viewBinding!!.addButton.isShown)

        // Reading audio is asked for first (the dialog's yes, the system's Allow); not purchased, the subscription screen opens.
        picker.viewBinding!!.addButton.performClick()
        val dialog = shadowOf(picker).nextStartedActivityForResult
        // The first tap asks about reading audio through the dialog screen, with request code 513.
        assertEquals(513 to StoragePermissionDialogActivity::class.java.name, dialog.requestCode to dialog.intent.component!!.className)
        // The dialog's yes is delivered before the system's Allow, in the order the app asks.
        shadowOf(picker).receiveResult(dialog.intent, Activity.RESULT_OK, null)
        StartApp.allowAskedPermissions(picker)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // Bought with an explicit price and currency, so the second tap gets past the gate.
        StandInPlayStore.addProduct("minimal_alarm_lifetime", "inapp", "$4.99", "USD")
        StandInPlayStore.purchase("minimal_alarm_lifetime")
        settle()

        picker.viewBinding!!.addButton.performClick()
        val open = shadowOf(picker).nextStartedActivityForResult
        // Only after the purchase does the tap open the system's document picker, with request
        // code 12.
        assertEquals(12, open.requestCode)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "audio/*", open.intent.action to open.intent.type)
        // Hands back the document uri as the document picker would.
        shadowOf(picker).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(song))
        settle()
        // The app keeps a read grant on the uri, so the sound stays playable after a restart.
        assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == song && it.isReadPermission })
        // The new row is named by the provider's display name, and is the only custom sound.
        assertEquals(setOf("Dawn Song.mp3"), rows(list).keys)

        tapRow(list, "Dawn Song.mp3")
        save(picker)
        started.returnResultTo(main)
        // A custom pick is stored with the type "uri" and the document's uri as its value.
        assertEquals("uri" to song.toString(), storedAlarm(id).let { it.ringtoneType to it.ringtoneUri })
        assertTrue(texts(main).contains("Dawn Song.mp3"))

        // Deleting it from the custom tab: a long press on its row.
        val again = openPickerFromRow(main, "Tomorrow")
        // A new picker is opened for the same alarm, so the custom tab is read again from disk.
        val customList = pickerPage(again.activity, 1)
        // A long press deletes the sound from the custom tab.
        rows(customList).getValue("Dawn Song.mp3").performLongClick()
        settle()
        assertEquals(emptySet<String>(), rows(customList).keys)
        // The sound is removed from the database as well as from the list.
        assertTrue(onDisk { app.database.ringtoneDao().getAll() }.isEmpty())
    }

    /** The default ringtone set in settings; an alarm without its own ringtone takes it. */
    @Test
    fun setTheDefaultRingtoneInSettings() {
        val mainScreen = RingtoneTestSupport.startMain()
        val main = mainScreen.get()
        // The drawer is found by type, since the test reaches it only through the view tree.
        val drawer = RingtoneTestSupport.find<NavigationView>(main.window.decorView)
        drawer.menu.performIdentifierAction(R.id.nav_settings, 0)
        // The main screen is paused and stopped as the system would do once settings covers it.
        mainScreen.pause().stop()
        // Settings is built from the intent the drawer item started.
        val settingsScreen = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val settings = settingsScreen.get()
        settle()
        val fragment = settings.supportFragmentManager.findFragmentByTag("pref_tag") as PreferenceFragmentCompat
        val preference = fragment.findPreference<Preference>("default_ringtone")!!
        // The summary names the app's default ringtone before any change.
        assertEquals("Moon Chime", preference.summary)

        preference.performClick()
        settle()
        // Settings starts the picker with the same request code as an alarm's row.
        val started = RingtoneTestSupport.startedForResult<RingtonePickerActivity>(settings, 64)
        tapRow(pickerPage(started.activity, 0), "Morning Bell")
        save(started.activity)
        started.returnResultTo(settings)
        // The summary follows the ringtone the picker returned.
        assertEquals("Morning Bell", preference.summary)

        // Back to the main screen, where an alarm is added without a ringtone of its own.
        storeAlarm(8, 0)
        // Settings is paused, the main screen restarted and resumed, and only then is settings
        // stopped and destroyed, the order the system uses when going back.
        settingsScreen.pause()
        mainScreen.restart().resume()
        settingsScreen.stop().destroy()
        settle()
        RingtoneTestSupport.settleUntil { "Tomorrow" in texts(main) }
        RingtoneTestSupport.tapText(main, "Tomorrow")
        // The new alarm, having no ringtone of its own, shows the default set above.
        assertTrue(texts(main).contains("Morning Bell"))
    }

    /** An imported sound whose file is gone: the row and the custom tab name it by its uri, its preview plays the device's alarm sound. */
    @Test
    fun aCustomSoundWhoseFileIsGone() {
        // No provider is registered for this authority, so nothing can describe the file.
        val gone = Uri.parse("content://gone.documents/audio/Old%20Song.mp3")
        // Setting this data source on a player throws IOException, as for a file that is gone.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), IOException("no such file"))
        // The uri is put straight into the custom sounds table, as an earlier import would have
        // left it.
        onDisk { app.database.ringtoneDao().insert(MediaRef(gone)) }
        storeAlarm(9, 15, "uri", gone.toString())
        val main = launchMain()
        val picker = openPickerFromRow(main, "Tomorrow").activity
        // With no provider to give a display name, the row shows the decoded last segment of the
        // uri.
        assertTrue(texts(main).contains("Old Song.mp3"))

        val list = pickerPage(picker, 1)
        // The custom row of the alarm's current sound is highlighted.
        assertTrue(rows(list).getValue("Old Song.mp3").findViewById<View>(R.id.highlighted_bg)!!.isShown)
        tapRow(list, "Old Song.mp3")
        // When the file cannot be played, the preview falls back to the device's default alarm
        // sound.
        assertEquals(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), playing)
    }
}
