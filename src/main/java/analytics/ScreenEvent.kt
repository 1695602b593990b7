/*
 * Only the per-kit name has to be written; enabling, parameters and properties have defaults, so a
 * plain screen needs one method.
 */
package analytics

import analytics.kit.AnalyticsKit
import properties.PrefEntry

/**
 * A screen view. By default every kit gets it, with no parameters and no user properties; a screen
 * may name parameters (key and value) to send with the view and user properties to set with it.
 */
interface ScreenEvent {
    fun getName(kit: AnalyticsKit): String

    fun isEnabledFor(kit: AnalyticsKit): Boolean = true

    val parameters: List<Pair<String, Any>>
        get() = emptyList()

    val properties: List<PrefEntry>
        get() = emptyList()
}
