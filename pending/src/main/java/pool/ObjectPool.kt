/*
 * Holds up to max released objects in an array used as a stack, so acquire returns the most
 * recently released one first. release rejects an object already held (compared by identity) and
 * returns false when the pool is full. acquire clears the slot it pops and returns null when the
 * pool is empty.
 */
package pool

class ObjectPool(max: Int): Pool {
    private val elements: Array<Any?>
    private var size: Int = 0


    init {
        if (max <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        elements = arrayOfNulls<Any>(max)
    }

    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any?): Boolean {
        // A null argument throws NullPointerException here, before any check runs.
        if (contains(instance!!)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        } else {
            return false
        }
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = elements[lastIndex]
            elements[lastIndex] = null
            size--
            return instance
        } else {
            return null
        }
    }
}
