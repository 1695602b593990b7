/*
 * A keyed text property that decides for each store whether it applies, and exports itself as a
 * one-entry map.
 */
package properties

import storage.PrefStore

/**
 * A user property: one key with its text value. By default it goes to every store, or only to the
 * stores of the included classes when any are named, and never to those of the excluded classes.
 */
interface PrefEntry {
    val key: String
    val value: String

    fun toMap(store: PrefStore): MutableMap<String, String> = mutableMapOf(key to value)

    /**
     * Example: with included [A] and excluded [B], a store that is both an A and a B is refused,
     * since exclusion always wins.
     */
    fun appliesTo(store: PrefStore): Boolean =
        (includedStores.isEmpty() || includedStores.any { it.isInstance(store) }) &&
            excludedStores.none { it.isInstance(store) }

    val includedStores: List<Class<out PrefStore>>
        get() = emptyList()

    val excludedStores: List<Class<out PrefStore>>
        get() = emptyList()
}
