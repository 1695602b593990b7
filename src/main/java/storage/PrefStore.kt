/*
 * Receives user properties as one map of names to values per setProperties call.
 */
package storage

/**
 * Somewhere user properties are kept: each analytics kit is one. A property entry decides with
 * properties.PrefEntry.appliesTo which stores get it.
 */
interface PrefStore {
    fun setProperties(properties: Map<String, String>)
}
