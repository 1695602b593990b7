// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had
// here. Called members only; the store answers "not purchased" (see StandInPlayStore).
package com.android.billingclient.api;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The store behind the stand-in BillingClient. It sells what a test adds and the user owns
 * nothing, until a test's own call to {@link #purchase} completes a purchase.
 */
public final class StandInPlayStore {

    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();

    private static final List<Purchase> purchases = new ArrayList<>();

    private static final List<WeakReference<BillingClient>> clients = new ArrayList<>();

    private StandInPlayStore() {
    }

    /** Puts a product on sale; productType is "inapp" or "subs". For tests. */
    public static synchronized void addProduct(String productId, String productType, String formattedPrice, String priceCurrencyCode) {
        products.put(productId, new ProductDetails(productId, productType, formattedPrice, priceCurrencyCode));
    }

    /**
     * Completes a purchase of a product on sale, as if the user had paid, and tells every
     * connected client. For tests only: the app itself cannot make a purchase go through.
     */
    public static Purchase purchase(String productId) {
        Purchase purchase;
        List<BillingClient> connected = new ArrayList<>();
        synchronized (StandInPlayStore.class) {
            if (!products.containsKey(productId)) {
                throw new IllegalArgumentException("Not on sale: " + productId);
            }
            purchase = new Purchase(productId, UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
            purchases.add(purchase);
            for (WeakReference<BillingClient> ref : clients) {
                BillingClient client = ref.get();
                if (client != null) {
                    connected.add(client);
                }
            }
        }
        for (BillingClient client : connected) {
            client.deliverPurchases(Collections.singletonList(purchase));
        }
        return purchase;
    }

    /** Empties the store: nothing on sale, nothing owned, no clients. For tests. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        clients.clear();
    }

    static synchronized void register(BillingClient client) {
        clients.add(new WeakReference<>(client));
    }

    static synchronized List<Purchase> purchasesOfType(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            ProductDetails details = products.get(purchase.getProducts().get(0));
            if (details != null && details.getProductType().equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> wanted) {
        List<ProductDetails> result = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : wanted) {
            ProductDetails details = products.get(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                result.add(details);
            }
        }
        return result;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.setAcknowledged();
                return true;
            }
        }
        return false;
    }
}
