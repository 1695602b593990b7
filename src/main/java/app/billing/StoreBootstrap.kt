/*
 * Wires billing into the app: builds a BillingManager whose listener records every reported
 * product id in app.productHolder, connects it, and stores it in app.alarmWorker. Only Purchased
 * events, not Restored ones, trigger handlePurchase. handlePurchase sends a purchase notification
 * in the background and logs a subscription analytics event whenever DaysSinceTracker reports a
 * day count.
 */
package app.billing

import app.billing.ProductType as Product
import reporting.ErrorReporter
import androidx.core.os.UserManagerCompat
import com.quanobex.moonworshipper.App
import app.purchase.PurchaseNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.DaysSinceTracker
import app.utils.ListenerHolder
import analytics.events.SubscriptionEvent

object StoreBootstrap {
    @JvmStatic
    fun setUp(app: App) {
        // Billing is only set up once the user storage is unlocked
        if (UserManagerCompat.isUserUnlocked(app) == false) return

        val storeListener = object : BillingService.Listener {
            override fun onProductEvent(
                sku: String,
                priceInfo: BillingService.PriceInfo?,
                type: BillingService.Listener.EventType
            ) {
                val product = Product.fromSku(sku)
                // Both restored and newly purchased products are added.
                app.productHolder.add(sku)
                if (type == BillingService.Listener.EventType.Purchased) handlePurchase(app, product)
            }
        }

        val billingManager = BillingManager(storeListener)
        billingManager.connect(app)
        app.alarmWorker = billingManager
    }

    private fun handlePurchase(app: App, product: Product) {
        // The notification runs on an IO coroutine in a new scope. Its failures are only logged
        // and do not stop the day observation registered right after it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                PurchaseNotifier.PurchaseNotifierFactory.INSTANCE.createNotifier().notifyPurchase(app.packageName)
            } catch (e: Exception) {
                ErrorReporter.logException(e)
            }
        }

        DaysSinceTracker.observeDays(app, object : DaysSinceTracker.DayListener {
            override fun onDaysChanged(days: Long) {
                app.analytics.logEvent(SubscriptionEvent(product, days, ListenerHolder.getListener()))
            }
        })
    }
}
