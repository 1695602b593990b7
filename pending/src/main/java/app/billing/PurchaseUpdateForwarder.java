/*
 * Bridges a PurchasesListener callback to BillingManager.onRestoreResponseAlt, passing along the
 * stored manager, the BillingResult and the untyped purchases list unchanged.
 */
package app.billing;

import app.billing.listeners.PurchasesListener;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseUpdateForwarder implements PurchasesListener {

    /**
     * Manager handed to the static handler on each callback, fixed at construction.
     */
    public final BillingManager owner;

    public PurchaseUpdateForwarder(
        BillingManager owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onResult(BillingResult billingResult, List purchases) {
        BillingManager.onRestoreResponseAlt(owner, billingResult, purchases);
    }
}
