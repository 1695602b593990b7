/*
 * Checks that the rate dialog is started only once the launch count passes a minimum published
 * through remote config, and that it stops after being dismissed. Each launch goes through
 * launchMain and waits for the launch counter to go up by one. It then drains the main activity's
 * started intents, looking for RateDialogActivity. The server value is cleared after the test.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.prefs.store.LaunchCountEntry
import app.utils.CounterHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun withdraw() = FirebaseRemoteConfig.clearServerValues()

    /** Launches the main screen as the launcher does; returns the rate dialog it opened, if any. */
    private fun launchAndFindRateDialog(): Intent? {
        val launches = app.preferences.readInt(LaunchCountEntry())
        val main = launchMain(app)
        // The counter is updated asynchronously, so the launch counts as done only when the
        // counter reads one more than before; only then are the started intents drained.
        waitUntil("the launch counted") { CounterHelper.getCounter(main) == launches + 1 }
        return generateSequence { shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == RateDialogActivity::class.java.name }
    }

    @Test
    fun theRateDialogAppearsAfterThePublishedLaunchCountUntilItIsAnswered() {
        FirebaseRemoteConfig.setServerValue("ratingDialog_minLaunchCount", "3")
        // With a minimum of 3, the first three launches start no dialog and the fourth does; the
        // fifth checks that it is started again while unanswered.
        repeat(3) { assertNull(launchAndFindRateDialog()) }
        val rate = launchAndFindRateDialog()!!
        assertEquals(rate.component?.className, launchAndFindRateDialog()?.component?.className)

        Robolectric.buildActivity(RateDialogActivity::class.java, rate).setup().get()
            .findViewById<View>(R.id.mDismiss)!!.performClick()
        assertNull(launchAndFindRateDialog())
    }
}
