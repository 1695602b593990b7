/*
 * Tests the update button, which depends on the remote-config flags read by the app's start-up
 * fetch. A helper sets the show flag and the latest published build, launches the main screen and
 * idles the looper so the fetched values reach the button. A newer build shows the button, and a
 * click opens the Play Store listing. The running build or an older one keeps it hidden, and the
 * values are cleared after each test.
 */
package com.quanobex.moonworshipper.ui.main

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpdateButtonTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun withdraw() = FirebaseRemoteConfig.clearServerValues()

    /** The main screen after the app's start-up fetch brought the published latest build. */
    private fun startWithPublishedBuild(build: String): View {
        FirebaseRemoteConfig.setServerValue("flag_show_update_button", "true")
        FirebaseRemoteConfig.setServerValue("flag_latest_build", build)
        // Idles after launch so the start-up fetch result is applied to the button before its
        // visibility is read.
        return launchMain(app).findViewById<View>(R.id.update_fab)!!.also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun aNewerPublishedBuildShowsTheUpdateButtonWhichOpensTheStoreListing() {
        // The two tests pin the comparison edge: 30314 must show the button and 30313 must not.
        val button = startWithPublishedBuild("30314")
        assertEquals(View.VISIBLE, button.visibility)
        // Clears the activities started at launch, so the next started activity is the one from
        // the click.
        shadowOf(app).clearNextStartedActivities()

        button.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The listing is opened by this app's package name as the details id.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun thisBuildOrAnOlderOneKeepsItHidden() {
        assertNotEquals(View.VISIBLE, startWithPublishedBuild("30313").visibility)
    }
}
