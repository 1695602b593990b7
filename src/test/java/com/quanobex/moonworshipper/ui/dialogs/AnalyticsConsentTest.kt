/*
 * Follows analytics consent from the first start's question, through declining it, to turning it
 * back on in settings. FirebaseAnalytics' logged events are counted at each stage. After
 * declining, a new start of the main screen must log nothing and not ask again. Checking the
 * settings box must let events through once more. The app, the main activity and the preferences
 * come from SettingsScreen instances.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.content.Intent
import android.view.View
import androidx.preference.CheckBoxPreference
import app.settings2.SettingsScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {
    @Test
    fun decliningAnalyticsSendsNoEvents() {
        val s = SettingsScreen()
        val firebase = FirebaseAnalytics.getInstance(s.app)
        val ask = Intent(s.app, AnalyticsDialogActivity::class.java)
        // The main screen asked on its first start.
        assertTrue(generateSequence { shadowOf(s.main).nextStartedActivity }.any { it.filterEquals(ask) })
        val consent = Robolectric.buildActivity(AnalyticsDialogActivity::class.java, ask).setup().get()
        consent.findViewById<View>(R.id.mNo)!!.performClick()
        assertTrue(consent.isFinishing)
        // Events logged up to the answer form the baseline that every later count is compared
        // with.
        val answered = firebase.loggedEvents.size

        // Using the app sends nothing now, and the question is not asked again.
        val again = Robolectric.buildActivity(MainActivity::class.java, Intent(s.app, MainActivity::class.java)).setup().get()
        assertFalse(generateSequence { shadowOf(again).nextStartedActivity }.any { it.filterEquals(ask) })
        assertEquals(answered, firebase.loggedEvents.size)

        // Settings opened again show the answer; the checkbox turns analytics back on.
        val settings = SettingsScreen()
        val box = settings.pref<CheckBoxPreference>(R.string.settingsAnalyticsEnabled)
        assertEquals(answered, firebase.loggedEvents.size)
        assertFalse(box.isChecked)
        settings.check(box, true)
        // Another SettingsScreen is created after the box is checked, and only then is the event
        // count expected to rise above the baseline.
        SettingsScreen()
        assertTrue(firebase.loggedEvents.size > answered)
    }
}
