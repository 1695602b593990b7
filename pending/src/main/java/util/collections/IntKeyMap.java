/*
 * A thin wrapper that stores objects under int keys in an Android SparseArray, passing get and put
 * straight through.
 */
package util.collections;

import android.util.SparseArray;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntKeyMap {
    private final SparseArray sparse;

    public IntKeyMap(int capacity) {
        this(new SparseArray(capacity));
    }

    /**
     * Default-argument bridge: when bit 1 of mask is set, the capacity argument is ignored and 10
     * is used.
     */
    public IntKeyMap(int capacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 10 : capacity);
    }

    private IntKeyMap(SparseArray sparse) {
        this.sparse = sparse;
    }

    public final Object get(int key) {
        return this.sparse.get(key);
    }

    public final void put(int key, Object value) {
        this.sparse.put(key, value);
    }
}
