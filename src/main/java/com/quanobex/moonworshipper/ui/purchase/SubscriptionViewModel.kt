/*
 * Loads the purchasable plans once, when the view model is created, and exposes them and the
 * user's pick as state flows. The init coroutine fills plans from loadPlans, which asks the
 * billing service for the flavor's subscription and then its one-time product. selectPlan only
 * stores the pick; purchase hands the picked plan's details and offer token to the billing
 * service. Loading and purchasing both need app.alarmWorker to be a BillingService and do nothing
 * otherwise.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.billing.BillingService
import app.billing.ProductType
import app.utils.FlavorUtils
import com.android.billingclient.api.ProductDetails
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import reporting.ErrorReporter

/**
 * The plans of the subscription screen: this flavor's subscription and one-time product as the
 * store offers them, the plan the user picked, and the purchase of it. Nothing is picked at
 * first. Without a store (premium builds, or before the user storage is unlocked) there are no
 * plans.
 */
class SubscriptionViewModel(private val app: App) : ViewModel() {

    enum class PlanType {
        OneTime,
        Subscription
    }

    /** A product as the store offers it; description is its price. */
    class Plan(
        val title: String,
        val subtitle: String?,
        val description: String,
        val type: PlanType,
        val productDetails: ProductDetails,
        val offerToken: String?
    )

    /**
     * Starts empty and stays empty when loading finds nothing; only the init coroutine writes it.
     */
    private val plansState = MutableStateFlow<List<Plan>>(emptyList())
    val plans: StateFlow<List<Plan>> = plansState

    /**
     * Null until selectPlan is called; purchase does nothing while it is null.
     */
    private val selectedPlanState = MutableStateFlow<Plan?>(null)
    val selectedPlan: StateFlow<Plan?> = selectedPlanState

    init {
        // Runs in viewModelScope, so if the view model is cleared before the load ends, the load
        // is cancelled and plans stays empty.
        viewModelScope.launch {
            plansState.value = loadPlans()
        }
    }

    fun selectPlan(plan: Plan) {
        selectedPlanState.value = plan
    }

    /** Opens the store's purchase flow for the picked plan; the result comes through StoreBootstrap. */
    fun purchase(activity: Activity) {
        val plan = selectedPlanState.value ?: return
        val billing = app.alarmWorker as? BillingService ?: return
        billing.launchPurchaseFlow(activity, plan.productDetails, plan.offerToken)
    }

    private suspend fun loadPlans(): List<Plan> {
        // Without a BillingService there are no plans at all, not even the one-time product.
        val billing = app.alarmWorker as? BillingService ?: return emptyList()
        val plans = mutableListOf<Plan>()
        // A missing product, missing details or a subscription with no offer skips only this plan;
        // return@let leaves the let block, not loadPlans.
        subscriptionProduct()?.let { product ->
            val details = productDetails(billing, product) ?: return@let
            // Only the first offer is used; its first pricing phase gives the shown price, and its
            // token goes with the purchase.
            val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return@let
            val price = offer.pricingPhases.pricingPhaseList.first()
            plans.add(
                Plan(
                    app.getString(R.string.plan_subscription_title),
                    app.getString(R.string.plan_subscription_subtitle),
                    price.formattedPrice,
                    PlanType.Subscription,
                    details,
                    offer.offerToken
                )
            )
        }
        lifetimeProduct()?.let { product ->
            val details = productDetails(billing, product) ?: return@let
            // One-time products carry no offer token, so the plan stores null.
            val offer = details.oneTimePurchaseOfferDetails ?: return@let
            plans.add(
                Plan(
                    app.getString(R.string.plan_lifetime_title),
                    app.getString(R.string.plan_lifetime_subtitle),
                    offer.formattedPrice,
                    PlanType.OneTime,
                    details,
                    null
                )
            )
        }
        // The subscription comes first and the one-time plan second; either may be missing, so the
        // list holds zero, one or two plans.
        return plans
    }

    /** The store's details of a product, or null when the store does not offer it. */
    private suspend fun productDetails(billing: BillingService, product: ProductType): ProductDetails? {
        // Only the first details entry is used. An IllegalStateException is reported and treated
        // as no product; other exceptions still propagate.
        return try {
            billing.getProductDetails(product).firstOrNull()
        } catch (e: IllegalStateException) {
            ErrorReporter.logException(e)
            null
        }
    }

    /** The flavor's subscription; none for the premium build. */
    private fun subscriptionProduct(): ProductType? = when {
        FlavorUtils.isMinimalFlavor() -> GenericMinimalAlarmSubscriptionProvider.INSTANCE.invoke()
        FlavorUtils.isAlarmBuddyFlavor() -> BuddyAlarmSubscriptionProvider.INSTANCE.invoke()
        FlavorUtils.isScreamingSunFlavor() -> MrScreamySubscriptionProvider.INSTANCE.invoke()
        FlavorUtils.isSnoozeVaultFlavor() -> SnoozeVaultSubscriptionProvider.INSTANCE.invoke()
        FlavorUtils.isSunnyAlarmFlavor() -> SunnyAlarmSubscriptionProvider.INSTANCE.invoke()
        FlavorUtils.isWakeyFlavor() -> GenericWakeySubscriptionProvider.INSTANCE.invoke()
        FlavorUtils.isWakeyPremiumFlavor() -> NullSubscriptionProvider.INSTANCE.invoke()
        else -> GenericWakeyBackupSubscriptionProvider.INSTANCE.invoke()
    }

    /** The flavor's one-time product; the wakey flavors sell none. */
    private fun lifetimeProduct(): ProductType? = when {
        FlavorUtils.isMinimalFlavor() -> MinimalAlarmLifetimeProvider.INSTANCE.invoke()
        FlavorUtils.isAlarmBuddyFlavor() -> BuddyAlarmLifetimeProvider.INSTANCE.invoke()
        FlavorUtils.isScreamingSunFlavor() -> MrScreamyLifetimeProvider.INSTANCE.invoke()
        FlavorUtils.isSnoozeVaultFlavor() -> SnoozeVaultLifetimeProvider.INSTANCE.invoke()
        FlavorUtils.isSunnyAlarmFlavor() -> SunnyAlarmLifetimeProvider.INSTANCE.invoke()
        else -> NullLifetimeProvider.INSTANCE.invoke()
    }

    /**
     * Builds a SubscriptionViewModel whatever class is asked for; the cast is unchecked.
     */
    class Factory(private val app: App) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SubscriptionViewModel(app) as T
    }
}
