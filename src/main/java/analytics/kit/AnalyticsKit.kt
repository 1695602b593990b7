/*
 * Defines a destination: events and screen views arrive through the two log methods, and user
 * properties through PrefStore's setProperties.
 */
package analytics.kit

import storage.PrefStore

/**
 * One analytics destination. metrics.Analytics hands it each event, screen view and user property
 * that accepts it.
 */
interface AnalyticsKit : PrefStore {
    fun logEvent(name: String, parameters: Map<String, Any>)

    fun logScreen(name: String, parameters: Map<String, Any>)
}
