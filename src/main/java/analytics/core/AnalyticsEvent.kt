/*
 * Only getEventName has to be written; getParameters returns a new mutable map on each call, so an
 * event can fill it without touching other events.
 */
package analytics.core

import analytics.kit.AnalyticsKit

/**
 * An analytics event. Its name and parameters may differ per kit. By default it goes to every kit,
 * or only to the kits of the included classes when any are named, and never to those of the
 * excluded classes. The default parameters are an empty map that the event may add to.
 */
interface AnalyticsEvent {
    /**
     * An exclusion wins: a class named in both lists refuses its kits.
     */
    fun acceptsKit(kit: AnalyticsKit): Boolean =
        (includedKits.isEmpty() || includedKits.any { it.isInstance(kit) }) &&
            excludedKits.none { it.isInstance(kit) }

    fun getEventName(kit: AnalyticsKit): String

    fun getParameters(kit: AnalyticsKit): MutableMap<String, Any> = LinkedHashMap()

    val includedKits: List<Class<out AnalyticsKit>>
        get() = emptyList()

    val excludedKits: List<Class<out AnalyticsKit>>
        get() = emptyList()
}
