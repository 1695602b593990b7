/*
 * Bridges a ProductDetailsListener callback to BillingManager.onPurchaseUpdateResponse, passing
 * along the stored manager, the BillingResult and the untyped list unchanged.
 */
package app.billing;

import app.billing.listeners.ProductDetailsListener;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class ProductDetailsForwarder implements ProductDetailsListener {

    /**
     * Manager handed to the static handler on each callback, fixed at construction.
     */
    public final BillingManager owner;

    public ProductDetailsForwarder(
        BillingManager owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onResult(BillingResult billingResult, List skuDetailsList) {
        BillingManager.onPurchaseUpdateResponse(owner, billingResult, skuDetailsList);
    }
}
