// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had
// here. Called members only; the store answers "not purchased" (see StandInPlayStore).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
