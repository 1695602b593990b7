package app.settings2

import android.content.Intent
import android.net.Uri
import androidx.preference.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class SupportSettingsTest {
    @Test
    fun sendLogsMailsTheZippedLogFile() {
        val s = SettingsScreen()
        s.pref<Preference>("send_logs").performClick()
        val mail = shadowOf(s.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("Log Submission"))
        assertTrue(mail.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${s.app.packageName}.file-provider", uri.authority)
        // The provider's "cache" path is the cache directory.
        ZipFile(File(s.app.cacheDir, uri.pathSegments.drop(1).joinToString("/"))).use { zip ->
            val log = zip.getInputStream(zip.getEntry("wakey_log_0.log")).bufferedReader().readText()
            assertTrue(log.contains("MainActivity: INITIALIZED"))
        }
    }

    @Test
    fun eachSupportRowOpensItsOwnTarget() {
        val s = SettingsScreen()
        s.pref<Preference>("feedback").performClick()
        val feedback = shadowOf(s.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("App Feedback"))
        s.pref<Preference>("rate").performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${s.app.packageName}", shadowOf(s.activity).nextStartedActivity.dataString)
        s.pref<Preference>("twitterx").performClick()
        assertEquals("https://twitter.com/example_account/", shadowOf(s.activity).nextStartedActivity.dataString)
        assertEquals("Version V3.3 - Build 30313", s.pref<Preference>("about").summary)
    }
}
