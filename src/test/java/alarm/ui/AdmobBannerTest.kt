/*
 * Checks that a free user gets an AdView inside the alarm list once the remote ads flag is on. The
 * banner is found by walking the main window's view tree.
 */
package alarm.ui

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdmobBannerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Clears the server values, so the flag set here reaches no later test.
     */
    @After
    fun withdraw() = FirebaseRemoteConfig.clearServerValues()

    /**
     * Depth-first over children; a view that is neither an AdView nor a group adds nothing.
     */
    private fun banners(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { banners(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFreeUserSeesTheBannerPlaceholderAboveTheListOnceAdsAreOn() {
        FirebaseRemoteConfig.setServerValue("flag_ads_enabled", "true")
        StartApp.storeAlarms(app, "06:30")
        // The list composes before the start-up fetch brings the flag: the banner comes with the
        // next opening of the main screen.
        launchMain(app)
        // Lets the start-up fetch finish on the main looper before the second launch.
        ShadowLooper.idleMainLooper()
        val main = launchMain(app)
        waitUntil("the banner") { banners(main.window.decorView).isNotEmpty() }
        // single() also fails if more than one banner is shown.
        val banner = banners(main.window.decorView).single()
        // An empty ad: the banner keeps its place (the ad size) above the list.
        assertTrue(banner.isShown && banner.height > 0)
        // Walks up the parents to show that the banner sits inside the list view.
        assertTrue(generateSequence(banner.parent) { it.parent }.any { it is AlarmListComposeView })
    }
}
