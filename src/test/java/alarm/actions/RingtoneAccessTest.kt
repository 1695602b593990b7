/*
 * Robolectric tests of imported ringtones that the app may lose access to: the access check
 * itself, and the picker's path when the chosen document can't be read. The second test drives the
 * real main screen and picker through RingtoneTestSupport. It answers the storage dialog and the
 * permission request by hand. It checks that the alarm's ringtone changes only after access is
 * granted.
 */
package alarm.actions

import android.app.Activity
import android.net.Uri
import app.achievements.model.MediaRef
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.app
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.onDisk
import com.quanobex.moonworshipper.ui.ringtones.RingtoneTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtoneAccessTest {
    @Before
    fun setUp() = RingtoneTestSupport.setUp()

    @After
    fun tearDown() = RingtoneTestSupport.tearDown()

    @Test
    fun aUriIsAccessibleOnlyWhenItsProviderAnswersTheQuery() {
        val resolver = app.contentResolver
        // An ordinary audio document counts as accessible.
        assertTrue(UriAccessChecker.canAccessUri(resolver, RingtoneTestSupport.audioDocument("Song.mp3")))
        // A grant taken back (SecurityException) and a provider that is gone (no cursor).
        assertFalse(UriAccessChecker.canAccessUri(resolver, RingtoneTestSupport.audioDocument("revoked.mp3")))
        // An authority that no provider answers for yields false rather than an exception.
        assertFalse(UriAccessChecker.canAccessUri(resolver, Uri.parse("content://gone.documents/audio/Song.mp3")))
    }

    /** The picker's error path: a picked sound the app cannot read is kept until storage access is granted, then stored. */
    @Test
    fun anUnreadablePickWaitsForStorageAccess() {
        val revoked = RingtoneTestSupport.audioDocument("revoked.mp3")
        // Stored on the disk thread first, so the picker has the document to show.
        onDisk { app.database.ringtoneDao().insert(MediaRef(revoked)) }
        val id = RingtoneTestSupport.storeAlarm(7, 0)
        val main = RingtoneTestSupport.launchMain()
        val picker = RingtoneTestSupport.openPickerFromRow(main, "Tomorrow")
        RingtoneTestSupport.tapRow(RingtoneTestSupport.pickerPage(picker.activity, 1), "revoked.mp3")
        RingtoneTestSupport.save(picker.activity)
        picker.returnResultTo(main)
        // The unreadable pick is not saved yet: the alarm still has no ringtone uri.
        assertEquals(null, RingtoneTestSupport.storedAlarm(id).ringtoneUri)

        // The dialog's yes; the dialog itself does not run on this host (its moon is a GIF, whose decoder is native).
        val dialog = shadowOf(main).nextStartedActivityForResult
        assertEquals(513 to StoragePermissionDialogActivity::class.java.name, dialog.requestCode to dialog.intent.component!!.className)
        // RESULT_OK stands for the user's yes; the app then asks for the storage permission.
        shadowOf(main).receiveResult(dialog.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals(512, shadowOf(main).lastRequestedPermission.requestCode)
        StartApp.allowAskedPermissions(main)
        settle()
        // Only after the grant is the waiting pick written, with type "uri".
        assertEquals("uri" to revoked.toString(), RingtoneTestSupport.storedAlarm(id).let { it.ringtoneType to it.ringtoneUri })
    }
}
