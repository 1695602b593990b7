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
 * The store behind the stand-in BillingClient. It lists every product the app asks for (at
 * {@link #DEFAULT_PRICE}, or at the price a test gives with {@link #addProduct}) and the user owns
 * nothing, until a test's own call to {@link #purchase} completes a purchase. A purchase flow the
 * app launches stays open: nothing is bought unless a test completes it.
 */
public final class StandInPlayStore {

    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();

    private static final List<Purchase> purchases = new ArrayList<>();

    private static final List<WeakReference<BillingClient>> clients = new ArrayList<>();

    private static final List<String> launchedFlows = new ArrayList<>();

    /** The price of a product that the app asks for and no test has priced. */
    public static final String DEFAULT_PRICE = "$4.99";

    public static final String DEFAULT_CURRENCY = "USD";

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
            // The token is a random UUID string, not a purchase token that Google Play's servers
            // would recognise.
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

    /**
     * Completes the purchase flow the app launched last, as if the user had paid. For tests
     * only; throws when no flow is open.
     */
    public static Purchase completeLaunchedFlow() {
        String productId;
        synchronized (StandInPlayStore.class) {
            if (launchedFlows.isEmpty()) {
                throw new IllegalStateException("No purchase flow was launched");
            }
            productId = launchedFlows.remove(launchedFlows.size() - 1);
        }
        return purchase(productId);
    }

    /** The products whose purchase flows the app launched and no test completed, oldest first. */
    public static synchronized List<String> launchedFlows() {
        return new ArrayList<>(launchedFlows);
    }

    /** Empties the store: nothing on sale, nothing owned, no clients, no open flows. For tests. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        clients.clear();
        launchedFlows.clear();
    }

    static synchronized void launchFlow(String productId) {
        launchedFlows.add(productId);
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

    /**
     * Play leaves out product IDs it does not know, but here every ID asked for is listed, at
     * DEFAULT_PRICE unless addProduct priced it first; a later addProduct replaces that entry, and
     * an ID asked for under a type other than the one stored is still left out.
     */
    static synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> wanted) {
        List<ProductDetails> result = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : wanted) {
            ProductDetails details = products.get(product.getProductId());
            if (details == null) {
                // The store lists what the app asks for.
                details = new ProductDetails(product.getProductId(), product.getProductType(), DEFAULT_PRICE, DEFAULT_CURRENCY);
                products.put(product.getProductId(), details);
            }
            if (details.getProductType().equals(product.getProductType())) {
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
