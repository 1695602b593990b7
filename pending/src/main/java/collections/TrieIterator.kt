/*
 * Walks a trie of fixed-width nodes in both directions, keeping path as one node per level, with
 * the root at slot 0 and the leaf array at slot rootHeight - 1. After each step only the levels
 * whose index segment changed are rebuilt. atEnd lets the path stay on the last leaf when index
 * equals size.
 */
package collections

class TrieIterator(
    array: Array<Any?>,
    index: Int,
    size: Int,
    private var rootHeight: Int,
) : BaseTrieIterator(index = index, size = size) {

    private var path: Array<Any?> = arrayOfNulls(rootHeight)
    private var atEnd = false

    init {
        path[0] = array
        atEnd = index == size
        // At the end, the path is built for index - 1, so previous() can read the last element
        // without descending again.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    private fun currentValue(): Any? = (path[rootHeight - 1] as Array<Any?>)[index and 0x1f]

    private fun fillPath(hash: Int, fromSlot: Int) {
        var height = (rootHeight - fromSlot) * 5
        for (slot in fromSlot until rootHeight) {
            val node = path[slot - 1] as Array<Any>
            path[slot] = node[indexSegment(hash, height)]
            height -= 5
        }
    }

    private fun normalizePath(pathIndex: Int) {
        val key = index
        var height = 0
        while (indexSegment(key, height) == pathIndex) height += 5
        if (height > 0) {
            // Rebuild the path below the deepest level whose segment wrapped around
            val changedSlot = rootHeight - 1 - height / 5
            fillPath(key, changedSlot + 1)
        }
    }

    fun reset(array: Array<Any?>, index: Int, size: Int, rootHeight: Int) {
        this.index = index
        this.size = size
        this.rootHeight = rootHeight
        // The path array is reused when it is large enough, so entries above rootHeight may keep
        // older nodes.
        if (path.size < rootHeight) {
            path = arrayOfNulls(rootHeight)
        }
        path[0] = array
        atEnd = index == size
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val value = currentValue()
        index = index + 1
        if (index == size) atEnd = true
        else normalizePath(0)
        return value
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index = index - 1
        if (atEnd) {
            atEnd = false
            return currentValue()
        }
        normalizePath(31)
        return currentValue()
    }
}
