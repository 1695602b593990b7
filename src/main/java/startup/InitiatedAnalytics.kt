/*
 * Records which start path AnalyticsStarter took; DirectBoot means no kit was added.
 */
package startup

/**
 * How far analytics were started: only what works before the user unlocks the device (DirectBoot),
 * or fully with every kit (Full).
 */
enum class InitiatedAnalytics {
    DirectBoot,
    Full,
}
