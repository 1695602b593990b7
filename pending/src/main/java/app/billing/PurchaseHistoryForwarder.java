/*
 * Bridges a PurchasesListener callback to BillingManager.onRestoreResponse, passing along the
 * stored manager, the BillingResult and the untyped purchases list unchanged.
 */
package app.billing;

import app.billing.listeners.PurchasesListener;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseHistoryForwarder implements PurchasesListener {

    /**
     * Manager handed to the static handler on each callback, fixed at construction.
     */
    public final BillingManager owner;

    public PurchaseHistoryForwarder(
        BillingManager owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onResult(BillingResult billingResult, List purchases) {
        BillingManager.onRestoreResponse(owner, billingResult, purchases);
    }
}
