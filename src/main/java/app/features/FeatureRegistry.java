/*
 * Keeps the set of unlocked features and the listeners to tell whenever the owned products are
 * replaced. updateProducts swaps the whole set in one write, then calls each listener on the
 * calling thread. The query methods only read the current set, so they may run on any thread.
 */
package app.features;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.billing.ProductType;

/**
 * Which premium features the user's products unlock. Nothing is unlocked until updateProducts
 * gets the owned products; each product is the full premium version of its app, so any owned
 * product unlocks every feature.
 */
public final class FeatureRegistry {

    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being told; the loop
     * keeps walking the list as it stood when it began.
     */
    private final List<FeatureListener> listeners = new CopyOnWriteArrayList<>();

    private volatile Set<Feature> unlocked = Collections.emptySet();

    public FeatureRegistry() {
    }

    /**
     * Replaces the owned products and tells every listener, even when the features stay the
     * same.
     */
    public void updateProducts(List<ProductType> products) {
        // Only emptiness counts: an empty list gives no features, while a list of one product or
        // of ten gives all nine. A null list throws NullPointerException here, before any listener
        // runs.
        unlocked = products.isEmpty()
                ? Collections.<Feature>emptySet()
                : Collections.unmodifiableSet(EnumSet.allOf(Feature.class));
        for (FeatureListener listener : listeners) {
            listener.onFeaturesChanged();
        }
    }

    public boolean isFeatureEnabled(Feature feature) {
        return unlocked.contains(feature);
    }

    // Callers ask the same question under these names too.

    public boolean isFeatureAvailable(Feature feature) {
        return isFeatureEnabled(feature);
    }

    public boolean isEnabled(Feature feature) {
        return isFeatureEnabled(feature);
    }

    public boolean hasFeature(Feature feature) {
        return isFeatureEnabled(feature);
    }

    public boolean isUnlocked(Feature feature) {
        return isFeatureEnabled(feature);
    }

    public void addListener(FeatureListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FeatureListener listener) {
        listeners.remove(listener);
    }

    public interface FeatureListener {
        void onFeaturesChanged();
    }
}
