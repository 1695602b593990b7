/*
 * Bridges a SkuDetailsListener callback to BillingManager.onProductDetailsResponse, passing along
 * the stored manager, the BillingResult and the untyped list unchanged.
 */
package app.billing;

import app.billing.listeners.SkuDetailsListener;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class SkuDetailsForwarder implements SkuDetailsListener {

    /**
     * Manager handed to the static handler on each callback, fixed at construction.
     */
    public final BillingManager owner;

    public SkuDetailsForwarder(
        BillingManager owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onResult(BillingResult billingResult, List skuDetailsList) {
        BillingManager.onProductDetailsResponse(owner, billingResult, skuDetailsList);
    }
}
