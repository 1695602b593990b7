/*
 * Wraps the billing client so the app can look up product details, start purchase flows and report
 * owned products to a BillingService.Listener. connect must run first, because it builds the
 * lateinit billingClient that every other method uses. Once setup succeeds, connect marks the
 * manager connected and restores earlier purchases. New purchases reach processPurchases through
 * the client's purchase listener. processPurchases keeps only completed purchases, looks up their
 * prices, reports each product as Purchased and acknowledges any purchase not yet acknowledged.
 * Restored purchases are reported without price info.
 */
package app.billing

import app.billing.ProductType as Product
import reporting.ErrorReporter
import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.quanobex.moonworshipper.App

class BillingManager(private val listener: BillingService.Listener) : BillingService {
    /**
     * Assigned only in connect, so calling any other method before connect throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    private var connected = false

    /**
     * Queries details for a single product, with the product type derived from its id. It suspends
     * until the client answers, and throws IllegalStateException when the returned list is null,
     * so callers get either a list or an exception.
     */
    override suspend fun getProductDetails(orderId: Product): List<ProductDetails> {
        val list = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(orderId.productId())
                .setProductType(productType(orderId.productId()))
                .build()
        )
        val query = QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()
        val result = billingClient.queryProductDetails(query)
        val productDetailsList = result.productDetailsList
        if (productDetailsList != null) return productDetailsList
        else throw IllegalStateException("Could not get product details for ${orderId.productId()}:  ${orderId.name}")
    }

    /**
     * Subscriptions map to "subs" and everything else maps to "inapp". Both the single-product
     * lookup and the purchase processing use this mapping, so their queries agree on type.
     */
    private fun productType(productId: String): String {
        return if (Product.fromSku(productId).isSubscription()) "subs" else "inapp"
    }

    /**
     * The purchase listener is attached when the client is built, so every purchase update goes to
     * processPurchases for the client's lifetime. Purchases are restored only after a successful
     * setup. On any other response code nothing is restored and the connected flag is left
     * unchanged.
     */
    fun connect(app: App) {
        billingClient = BillingClient.newBuilder(app)
            .enablePendingPurchases()
            .setListener { result, list -> processPurchases(result, list) }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {

                    setConnected(true)
                    restorePurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                setConnected(false)
            }
        })
    }

    /**
     * When a token is given, it selects a specific offer of the product, such as a subscription
     * offer. With null, the params carry no offer token.
     */
    override fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        token: String?
    ) {
        val builder = BillingFlowParams.newBuilder()
        val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        if (token != null) productDetailsParamsList.setOfferToken(token)

        val billingFlowParams = builder.setProductDetailsParamsList(
            listOf(productDetailsParamsList.build())
        ).build()

        // The outcome of the flow is not returned here. It arrives later in processPurchases
        // through the listener set in connect.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Runs two independent asynchronous queries, one for one-time products and one for
     * subscriptions, because each query covers a single product type. Their callbacks may arrive
     * in either order. Each non-pending purchase is reported as Restored with its first product id
     * and no price.
     */
    override fun restorePurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        ) { _, purchases ->
            for (purchase in purchases) {
                // purchases that are still pending are not reported
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) continue
                listener.onProductEvent(purchase.skus.first(), null, BillingService.Listener.EventType.Restored)
            }
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build()
        ) { _, purchases ->
            for (purchase in purchases) {
                // purchases that are still pending are not reported
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) continue
                listener.onProductEvent(purchase.skus.first(), null, BillingService.Listener.EventType.Restored)
            }
        }
    }

    /**
     * On OK with a non-null list, only PURCHASED entries go on, and each of their product ids
     * becomes one entry in a details query so prices can be attached to the Purchased event. For
     * example, a pending purchase plus a completed purchase of one product yield a single query
     * entry.
     */
    private fun processPurchases(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // purchases that are still pending are neither reported nor acknowledged
            val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            val productList = purchased
                .flatMap { purchase ->
                    purchase.products
                        .map { productId ->
                            QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId(productId)
                                .setProductType(productType(productId))
                                .build()
                        }
                }
            // When no product ids remain, nothing is queried, reported or acknowledged.
            if (productList.isEmpty()) return
            val query = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            // Details come back asynchronously, so the Purchased events may be delivered after the
            // acknowledgements below have been sent. Events are sent only when this query
            // succeeds, one per returned product rather than one per purchase.
            billingClient.queryProductDetailsAsync(query) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (productDetails in productDetailsList) {
                        val productId = productDetails.productId
                        val isSubscription = Product.fromSku(productId).isSubscription()
                        if (isSubscription) {
                            val offers = productDetails.subscriptionOfferDetails
                            if (offers != null) {
                                // For subscriptions, the reported price is the first pricing phase
                                // of the first offer. A subscription whose offer list is null
                                // produces no event.
                                val offer = offers.first().pricingPhases.pricingPhaseList.first()
                                listener.onProductEvent(
                                    productId,
                                    BillingService.PriceInfo(offer.formattedPrice, offer.priceCurrencyCode),
                                    BillingService.Listener.EventType.Purchased
                                )
                            }
                        } else if (!isSubscription) {
                            // consumable and non-consumable
                            val offer = productDetails.oneTimePurchaseOfferDetails

                            // A one-time product without offer details produces no event.
                            if (offer != null) {
                                listener.onProductEvent(
                                    productId,
                                    BillingService.PriceInfo(offer.formattedPrice, offer.priceCurrencyCode),
                                    BillingService.Listener.EventType.Purchased
                                )
                            }
                        }

                    }
                }
            }

            // An exception thrown while building or sending a request is logged and stops
            // acknowledgement of the remaining purchases in the loop. The acknowledgement
            // callbacks ignore their results.
            try {
                for (purchase in purchased) {
                    if (purchase.isAcknowledged == false) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params) { }
                    }

                }

            } catch (e: Exception) {
                ErrorReporter.logException(e)
            }
        } else if (result.responseCode == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            ErrorReporter.log("user cancelled payment flow")
        } else {
            // Handle any other error codes.
            ErrorReporter.log("billing error code ${result.responseCode} - ${result.debugMessage}")
        }
    }

    /**
     * Called from the connection callbacks in connect: true after a successful setup and false on
     * disconnect.
     */
    fun setConnected(bool: Boolean) {
        this.connected = bool
    }
}
