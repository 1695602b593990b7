/*
 * A map that compares keys by reference and keeps them in parallel key and value arrays, sorted by
 * the hash from IdentityHashing. A lookup binary-searches on that hash and then scans the run of
 * keys that share it. get, containsKey and put all go through findIndex, and put inserts at the
 * position the search reports, doubling both arrays when they are full.
 */
package util.collections;

import P9.l_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import runtime.IdentityHashing;

public final class SortedArrayMap {
    /**
     * Count of live entries. Slots at and past this index are not map entries, which matters to
     * callers of getKeys and getValues because those return the whole backing arrays.
     */
    private int size;
    private Object[] keys;
    private Object[] values;

    public SortedArrayMap(int capacity) {
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Default-argument bridge: bit 1 of mask selects a capacity of 16.
     */
    public SortedArrayMap(int capacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 16 : capacity);
    }

    // Binary search over keys ordered by identity hash; a negative result encodes the insertion point
    private final int findIndex(Object key) {
        int hash = IdentityHashing.identityHashCode(key);
        int high = this.size - 1;
        Object[] el = this.keys;
        int low = 0;
        while (low <= high) {
            // This parses as (low + high) >>> 1, so the unsigned shift keeps the midpoint
            // non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            Object midVal = el[mid];
            int midCmp = IdentityHashing.identityHashCode(midVal);
            if (midCmp < hash) {
                low = mid + 1;
            } else if (midCmp > hash) {
                high = mid - 1;
            } else if (key == midVal) {
                return mid;
            } else {
                return findSameHashIndex(mid, key, hash);
            }
        }
        return -(low + 1);
    }

    /**
     * Walks left from startAt while hashes still match, then walks right. A miss returns the slot
     * just after the run of equal hashes. Example: hashes 5, 7, 7, 9 and an absent key with hash 7
     * that the search hits at index 1. Index 0 stops the left walk, index 3 has a different hash,
     * so -4 is returned and put inserts at 3.
     */
    private final int findSameHashIndex(int startAt, Object key, int needleHash) {
        Object[] el = this.keys;
        int size = this.size;
        for (int i = startAt - 1; -1 < i; i--) {
            Object candidate = el[i];
            if (candidate == key) {
                return i;
            }
            if (IdentityHashing.identityHashCode(candidate) != needleHash) {
                break;
            }
        }
        for (int i = startAt + 1; i < size; i++) {
            Object candidate = el[i];
            if (candidate == key) {
                return i;
            }
            if (IdentityHashing.identityHashCode(candidate) != needleHash) {
                return -(i + 1);
            }
        }
        // The run of equal hashes reaches the end of the array, so the insertion point is size.
        return -(size + 1);
    }

    public final void clear() {
        this.size = 0;
        l_2.s(this.keys, null, 0, 0, 6, null);
        l_2.s(this.values, null, 0, 0, 6, null);
    }

    public final boolean containsKey(Object key) {
        return findIndex(key) >= 0;
    }

    public final Object get(Object key) {
        int i = findIndex(key);
        if (i >= 0) {
            return this.values[i];
        }
        return null;
    }

    public final Object[] getKeys() {
        return this.keys;
    }

    public final int getSize() {
        return this.size;
    }

    public final Object[] getValues() {
        return this.values;
    }

    public final boolean isNotEmpty() {
        return this.size > 0;
    }

    public final void put(Object propName, Object propVal) {
        boolean newEl;
        Object[] tmpProps = this.keys;
        Object[] tmpVals = this.values;
        int size = this.size;
        int idx = findIndex(propName);
        if (idx >= 0) {
            tmpVals[idx] = propVal;
            return;
        }
        // Decodes the insertion point. An empty map gets -1 from findIndex and so inserts at 0.
        int insertAt = -(idx + 1);
        if (size == tmpProps.length) {
            newEl = true;
        } else {
            newEl = false;
        }
        // Both arrays grow together, to twice the current size, only when the keys array is full.
        // This keeps one index shared between a key and its value.
        Object[] newProps = newEl ? new Object[size * 2] : tmpProps;
        l_2.i(tmpProps, newProps, insertAt + 1, insertAt, size);
        if (newEl) {
            l_2.l(tmpProps, newProps, 0, 0, insertAt, 6, null);
        }
        newProps[insertAt] = propName;
        this.keys = newProps;
        Object[] newVals = newEl ? new Object[size * 2] : tmpVals;
        l_2.i(tmpVals, newVals, insertAt + 1, insertAt, size);
        if (newEl) {
            l_2.l(tmpVals, newVals, 0, 0, insertAt, 6, null);
        }
        newVals[insertAt] = propVal;
        this.values = newVals;
        this.size++;
    }
}
