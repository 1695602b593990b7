/*
 * Follows one purchase from the main screen to the unlocked app. With a free limit of 1 and one
 * stored alarm, the add button opens the plans. The lifetime plan is tapped and bought,
 * StandInPlayStore completes the billing flow, the plans screen finishes and starts the success
 * screen, every feature turns on, and the app posts a notice to the local PurchaseNoticeServer
 * whose address is stored in shared preferences. The server is closed by use when the test ends,
 * and PremiumSupport.tearDown resets the store and the screens.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.features.Feature
import app.ui.res.ApiProvider
import com.android.billingclient.api.StandInPlayStore
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.app
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.grantAlarmPermissions
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.settleUntil
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.tap
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.waitUntilShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.PurchaseNoticeServer

/**
 * Runs on Robolectric with a 2000 dp tall screen, which gives the Compose content room to show
 * without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PremiumTest {
    /**
     * An empty Compose rule, used only to wait on and tap the Compose nodes of the screens the
     * test opens.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() = PremiumSupport.tearDown()

    /** Past the free limit the new-alarm button opens the plans; buying one through the store unlocks everything, shows the success screen and tells the notice server. */
    @Test
    fun pastTheFreeLimitTheAddButtonLeadsToAPurchaseThatUnlocksEverything() = PurchaseNoticeServer().use { server ->
        app.sharedPrefs.edit().putString(ApiProvider.PURCHASE_NOTIFIER_SERVER_URL_KEY, server.url).commit()
        // A limit of 1 and one stored alarm put the app at its limit, so the add button is gated.
        PremiumSupport.freeAlarms(1)
        grantAlarmPermissions()
        StartApp.storeAlarms(app, "06:30")
        val main = PremiumSupport.startMain()
        compose.waitUntilShown("6:30")
        main.findViewById<View>(R.id.new_alarm_fab)!!.performClick()
        // The intent the tap started is kept and handed to open(), so the plans screen gets the
        // same extras the app put in it.
        val plansIntent = shadowOf(main).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, plansIntent.component!!.className)
        val plans = PremiumSupport.open(SubscriptionActivity::class.java, plansIntent)
        // The plans load asynchronously, so the test waits for the lifetime title before tapping
        // it.
        compose.waitUntilShown(app.getString(R.string.plan_lifetime_title))
        compose.tap(app.getString(R.string.plan_lifetime_title))
        compose.tap(app.getString(R.string.purchase_single_action))
        // Finishes the billing flow the purchase button launched, as the user confirming in the
        // store would.
        StandInPlayStore.completeLaunchedFlow()
        // The plans screen finishes once the purchase is handled, and the success screen is
        // started just before it does.
        compose.settleUntil { plans.isFinishing }
        val success = shadowOf(plans).nextStartedActivity
        assertEquals(PurchaseSuccessfulActivity::class.java.name, success.component!!.className)
        PremiumSupport.open(PurchaseSuccessfulActivity::class.java, success)

        assertTrue(Feature.values().all { app.featureHolder.isFeatureEnabled(it) })
        // The notice is sent off the main thread, so the test settles until the server has
        // received one.
        compose.settleUntil { server.notices.isNotEmpty() }
        // Exactly one notice, whose body is the app's package name.
        assertEquals(listOf(app.packageName), server.notices)
    }
}
