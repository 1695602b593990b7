package ba

/**
 * Array copies of a collection that trust its iterator over size(): if the element count changes
 * during the copy, the array holds the elements actually returned.
 */
object g_2 {
    private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val collectionSize = collection.size
        if (collectionSize == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        // size() is only the starting capacity. Extra elements grow the array, and a shorter run
        // is trimmed with copyOf(size).
        var result = arrayOfNulls<Any?>(collectionSize)
        var size = 0
        while (true) {
            result[size++] = iterator.next()
            if (size >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about half, rounding up, so 10 becomes 15. Near Int.MAX_VALUE the
                // product overflows and the result falls to or below size, which the check below
                // catches.
                val newSize = (size * 3 + 1).ushr(1)
                // Always grow even if the collection is really big
                val grownSize = if (newSize <= size) {
                    // Throws OutOfMemory when it can't allocate an array with size only slightly larger than the current one
                    if (size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                } else newSize
                result = result.copyOf(grownSize)
            } else if (!iterator.hasNext()) {
                return result.copyOf(size)
            }
        }
    }

    /**
     * Fills the given array when it is large enough and writes null after the last element as an
     * end marker. Otherwise it returns a new array of the same component type.
     */
    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        var result = array
        val collectionSize = collection.size
        if (collectionSize == 0) {
            // An empty collection leaves a null at index 0 to show that nothing was written.
            if (result.isNotEmpty()) result[0] = null
            return result
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (result.isNotEmpty()) result[0] = null
            return result
        }
        // Reflection keeps the runtime element type of the caller's array, so passing a String[]
        // gives back a String[].
        if (collectionSize > result.size) {
            @Suppress("UNCHECKED_CAST")
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, collectionSize) as Array<Any?>
        }
        var size = 0
        while (true) {
            result[size++] = iterator.next()
            if (size >= result.size) {
                if (!iterator.hasNext()) return result
                val newSize = (size * 3 + 1).ushr(1)
                // Always grow even if the collection is really big
                val grownSize = if (newSize <= size) {
                    // Throws OutOfMemory when it can't allocate an array with size only slightly larger than the current one
                    if (size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                } else newSize
                result = result.copyOf(grownSize)
            } else if (!iterator.hasNext()) {
                // Reached only when fewer than array.size elements were written, so index size is
                // in range.
                if (result === array) {
                    array[size] = null
                    return array
                }
                return result.copyOf(size)
            }
        }
    }
}
