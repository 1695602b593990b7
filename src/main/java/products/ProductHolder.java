/*
 * Keeps the owned products as a duplicate-free list guarded by its own lock and sends each new one
 * to the listeners. add resolves a SKU to a ProductType, records it under the lock and takes a
 * read-only copy. It then calls every listener outside the lock, on the caller's thread.
 * hasProducts and canPurchase read the same list under the lock.
 */
package products;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.billing.ProductType;

/**
 * The products the user owns, as the store reports them (bought or restored). Listeners get the
 * whole list each time a product is added.
 */
public final class ProductHolder {

    private final List<ProductType> products = new ArrayList<>();

    /**
     * Copy-on-write, so listeners can be added while add is iterating over them.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public ProductHolder() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Records the product with this SKU. A SKU the app does not sell is ignored, and so is one
     * already held; only a new product reaches the listeners.
     */
    public void add(String sku) {
        ProductType type = ProductType.fromSku(sku);
        List<ProductType> snapshot;
        synchronized (products) {
            if (type == null || products.contains(type)) {
                return;
            }
            products.add(type);
            // A copy, so listeners hold a stable list even if another add runs meanwhile.
            snapshot = Collections.unmodifiableList(new ArrayList<>(products));
        }
        for (Listener listener : listeners) {
            listener.onProducts(snapshot);
        }
    }

    /** True once the user owns at least one product. */
    public boolean hasProducts() {
        synchronized (products) {
            return !products.isEmpty();
        }
    }

    /** True while the user owns nothing yet, so there is still something to buy. */
    public boolean canPurchase() {
        return !hasProducts();
    }

    public interface Listener {
        void onProducts(List<ProductType> productList);
    }
}
