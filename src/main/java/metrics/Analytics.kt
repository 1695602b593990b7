/*
 * Routes analytics data to a set of kits. track sorts each item by its type and hands it only to
 * the kits that accept it, after checking the tracker's switch once for the whole call. The kits
 * sit in a copy-on-write list, so sending iterates a snapshot while addKit may add kits from
 * another thread.
 */
package metrics

import analytics.ScreenEvent
import analytics.core.AnalyticsEvent
import analytics.kit.AnalyticsKit
import java.util.concurrent.CopyOnWriteArrayList
import properties.PrefEntry

/**
 * The app's analytics. Events, screen views and user properties go to each kit that takes them;
 * while the tracker is off (the user opted out) nothing is sent.
 */
class Analytics(kits: List<AnalyticsKit> = emptyList()) {
    /**
     * Copies the constructor's list, so later changes to that list do not reach the kits.
     */
    private val kitList = CopyOnWriteArrayList(kits)

    val tracker = Tracker()

    /**
     * Returns a fresh copy, so callers cannot change the kits through it.
     */
    val kits: List<AnalyticsKit>
        get() = kitList.toList()

    class Tracker {
        // Volatile, so a switch-off made on one thread is seen by the next track call on any other
        // thread.
        @Volatile
        var enabled: Boolean = true
    }

    /** Adds a kit unless one of the same class is already there. */
    fun addKit(kit: AnalyticsKit) {
        // The lock makes the check and the add one step, so two threads adding the same kit class
        // cannot both get through.
        synchronized(kitList) {
            if (kitList.none { it.javaClass == kit.javaClass }) {
                kitList.add(kit)
            }
        }
    }

    /** Sends each item in order: an AnalyticsEvent, a ScreenEvent or a PrefEntry. */
    fun track(vararg items: Any) {
        // Checked once per call, so turning the tracker off during a call does not stop that
        // call's remaining items.
        if (!tracker.enabled) {
            return
        }
        // An unknown item throws only after the items before it were already sent: track(event,
        // 42) sends the event and then fails.
        for (item in items) {
            when (item) {
                is AnalyticsEvent -> sendEvent(item)
                is ScreenEvent -> sendScreen(item)
                is PrefEntry -> sendProperty(item)
                else -> throw IllegalArgumentException("Not an analytics event, screen or property: $item")
            }
        }
    }

    fun log(vararg items: Any) = track(*items)

    fun logEvent(vararg items: Any) = track(*items)

    fun logEvents(vararg items: Any) = track(*items)

    fun setProperty(entry: PrefEntry) = track(entry)

    fun trackScreen(screen: ScreenEvent) = track(screen)

    private fun sendEvent(event: AnalyticsEvent) {
        for (kit in kitList) {
            if (event.acceptsKit(kit)) {
                kit.logEvent(event.getEventName(kit), event.getParameters(kit))
            }
        }
    }

    private fun sendScreen(screen: ScreenEvent) {
        for (kit in kitList) {
            if (screen.isEnabledFor(kit)) {
                // A screen's properties go only to the kits that logged that screen, and only
                // after it.
                kit.logScreen(screen.getName(kit), screen.parameters.toMap())
                for (entry in screen.properties) {
                    if (entry.appliesTo(kit)) {
                        kit.setProperties(entry.toMap(kit))
                    }
                }
            }
        }
    }

    private fun sendProperty(entry: PrefEntry) {
        for (kit in kitList) {
            if (entry.appliesTo(kit)) {
                kit.setProperties(entry.toMap(kit))
            }
        }
    }
}
