/*
 * Adapts AcknowledgeListener callbacks by passing each BillingResult unchanged to the static
 * BillingManager.onAcknowledgeResponse, with no state or manager reference.
 */
package app.billing;

import app.billing.listeners.AcknowledgeListener;

import com.android.billingclient.api.BillingResult;

public final class BillingDisconnectForwarder implements AcknowledgeListener {

    @Override
    public final void onAcknowledge(BillingResult billingResult) {
        BillingManager.onAcknowledgeResponse(billingResult);
    }
}
