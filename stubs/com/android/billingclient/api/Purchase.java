// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had
// here. Called members only; the store answers "not purchased" (see StandInPlayStore).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;

    private final String purchaseToken;

    private final int purchaseState;

    private volatile boolean acknowledged;

    Purchase(String productId, String purchaseToken, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    @Deprecated
    public ArrayList<String> getSkus() {
        return new ArrayList<>(getProducts());
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * The same Purchase object the app already holds turns acknowledged here, while a library
     * Purchase is a fixed snapshot and shows the change only in a new query.
     */
    void setAcknowledged() {
        acknowledged = true;
    }
}
