/*
 * Checks the premium rules end to end under Robolectric: the free-alarm limit read from remote
 * config, the screens that open the plans while nothing is bought, and a purchase unlocking every
 * feature. Each test starts its screens through PremiumSupport, drives them by views, menus and
 * Compose nodes, and reads which activity was started last. Purchases go through StandInPlayStore,
 * and the main looper is idled so the app receives them. PremiumSupport.tearDown runs after every
 * test, so the store, the opened screens and the free limit do not carry into the next test.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.billing.ProductType
import app.features.Feature
import app.features.FeatureRegistry
import com.android.billingclient.api.StandInPlayStore
import com.google.android.material.navigation.NavigationView
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.alarm.Ringing
import com.quanobex.moonworshipper.receivers.WakeupCheckNotificationReceiver
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.app
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.grantAlarmPermissions
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.waitUntilShown
import com.quanobex.moonworshipper.ui.obbelia.ObbeliaSelectorActivity
import com.quanobex.moonworshipper.ui.purchase.PremiumSupport.settingsRow
import com.quanobex.moonworshipper.ui.purchase.PremiumSupport.startMain
import com.quanobex.moonworshipper.ui.purchase.PremiumSupport.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The rules the premium version rests on: the free-alarm limit, what a product unlocks, the gates while nothing is bought. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PremiumRulesTest {
    /**
     * An empty rule: it starts no activity itself and only finds and waits on the Compose content
     * of the screens the tests open.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() = PremiumSupport.tearDown()

    private val plans = SubscriptionActivity::class.java.name

    /**
     * Registers the product at the store's default price and buys it. The type defaults to Play
     * Billing's "inapp" (one-time); pass "subs" for a subscription.
     */
    private fun buy(productId: String, type: String = "inapp") {
        StandInPlayStore.addProduct(productId, type, StandInPlayStore.DEFAULT_PRICE, StandInPlayStore.DEFAULT_CURRENCY)
        StandInPlayStore.purchase(productId)
        // Runs the purchase callbacks posted to the main thread, so the app's feature state is
        // updated before the next assertion.
        ShadowLooper.idleMainLooper()
    }

    /** Free users may keep as many alarms and naps as remote config's maximum_free_alarms allows; owners any number. */
    @Test
    fun freeAlarmLimitComesFromRemoteConfigAndOwnersHaveNone() {
        // Set before the main screen starts, so the app already holds the limit when it first
        // counts alarms.
        PremiumSupport.freeAlarms(2)
        grantAlarmPermissions()
        StartApp.storeAlarms(app, "06:30")
        val main = startMain()
        compose.waitUntilShown("6:30")
        val nap = main.findViewById<View>(R.id.power_nap_fab)!!
        // Taps the nap button and returns the class name of the screen it opened; started()
        // empties the queue of started activities, so each call sees only its own tap.
        val opened = { nap.performClick(); started(main) }
        // With a limit of 2 and one stored alarm the nap is still allowed.
        assertEquals(ObbeliaSelectorActivity::class.java.name, opened())
        StartApp.storeAlarms(app, "07:00")
        compose.waitUntilShown("7:00")
        // A second stored alarm brings the count to the limit of 2, so the same button now opens
        // the plans.
        assertEquals(plans, opened())
        buy("minimal_alarm_lifetime")
        // After a lifetime purchase the limit no longer applies and the nap opens again.
        assertEquals(ObbeliaSelectorActivity::class.java.name, opened())
    }

    /** With nothing bought no feature is unlocked; the drawer, the menu, settings and the gates reached from the alarm row open the plans. */
    @Test
    fun withoutAPurchaseEveryGateStaysShut() {
        // Holds only because the previous test's tearDown emptied the store.
        assertTrue(Feature.values().none { app.featureHolder.isFeatureEnabled(it) })
        grantAlarmPermissions()
        StartApp.storeAlarms(app, "06:30")
        val main = startMain()
        compose.waitUntilShown("6:30")
        val drawer = main.findViewById<NavigationView>(R.id.navView)!!.menu
        assertTrue(drawer.findItem(R.id.nav_maximum_limit).isVisible)
        // Runs the drawer item's handler directly, without opening the drawer.
        drawer.performIdentifierAction(R.id.nav_maximum_limit, 0)
        assertEquals(plans, started(main))
        shadowOf(main).clickMenuItem(R.id.menu_remove_ad)
        assertEquals(plans, started(main))
        compose.onNodeWithContentDescription("Bell").performClick()
        compose.onNodeWithText(app.getString(R.string.alarm_setting_bedtime)).performScrollTo().performClick()
        // The OK runs into the gate, which opens the plans instead of saving the bedtime.
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        assertEquals(plans, started(main))
        // The stored alarm's bedTimeHour is still -1 after the OK, so no bedtime hour was saved
        // past the gate.
        assertEquals(-1, Ringing.onDisk { app.alarmRepository.getAllAlarms() }.single().bedTimeHour)

        val (settings, goPremium) = settingsRow(main, "go_premium")
        // The row is shown only while nothing is bought.
        assertTrue(goPremium.isVisible)
        goPremium.performClick()
        assertEquals(plans, started(settings))

        // A wake-up check set on an alarm is not scheduled when the alarm is dismissed.
        Ringing.setUp()
        // The wake-up check interval is set on the stored alarm before it rings, so dismissing it
        // is the only thing that could schedule the check.
        val alarm = Ringing.storeAlarm(7, 0) { it.wakeupCheckInterval = 5 }
        val ringing = Ringing.ring(alarm.id)
        // Sends the pending intent of the ringing service's Dismiss action, as a tap on the
        // notification would.
        shadowOf(ringing).lastForegroundNotification!!.actions.first { it.title == app.getString(R.string.notification_dismiss) }.actionIntent.send()
        Ringing.settle()
        assertEquals(emptyList<Any>(), Ringing.alarmsFor(WakeupCheckNotificationReceiver::class.java))
        Ringing.tearDown()
    }

    /** Each product the store sells unlocks every feature; a purchase made elsewhere comes back with restore purchases. */
    @Test
    fun everyProductUnlocksEveryFeatureAndRestoreBringsItBack() {
        // Each product is tested on its own registry, so a product that unlocked only part of the
        // features would fail here with its name as the message.
        for (product in ProductType.values()) {
            val registry = FeatureRegistry().apply { updateProducts(listOf(product)) }
            assertTrue(product.name, Feature.values().all { registry.isFeatureEnabled(it) })
        }
        StandInPlayStore.reset() // the store no longer reaches this app: the purchase is made on another device
        buy("generic_minimal_alarm_subscription", "subs")
        // The purchase exists in the store, but the app has not been told of it yet.
        assertTrue(Feature.values().none { app.featureHolder.isFeatureEnabled(it) })
        // Restoring asks the store for the purchases it holds, and the reply is posted to the main
        // thread, which the idle below runs.
        settingsRow(startMain(), "restore_purchases").second.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Feature.values().all { app.featureHolder.isFeatureEnabled(it) })
    }
}
