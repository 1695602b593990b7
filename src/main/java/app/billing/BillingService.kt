/*
 * Declares the store operations the purchase screens call. Product details are fetched by
 * suspending, and the purchase flow needs an Activity and an optional token. Outcomes arrive later
 * as Listener events rather than as return values.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import store.AlarmWorker

/**
 * The store: product details, the purchase flow and restoring purchases. Purchases come back
 * through the Listener. As the app's AlarmWorker, restore() restores the purchases.
 */
interface BillingService : AlarmWorker {
    suspend fun getProductDetails(orderId: ProductType): List<ProductDetails>

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, token: String?)

    fun restorePurchases()

    /**
     * Routes the worker's restore to restorePurchases, so implementers only have to write the
     * latter.
     */
    override fun restore() = restorePurchases()

    /** The price of a purchased product as the store shows it, with its currency code. */
    class PriceInfo(val formattedPrice: String, val currencyCode: String)

    fun interface Listener {
        fun onProductEvent(sku: String, priceInfo: PriceInfo?, type: EventType)

        enum class EventType {
            Purchased,
            Restored
        }
    }
}
