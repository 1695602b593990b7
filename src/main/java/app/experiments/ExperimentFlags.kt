package app.experiments

/**
 * Switches for features that were rolled out as experiments. Every one is on in this build.
 */
object ExperimentFlags {
    class Flag(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /** Whether alarms that existed before the forecast column get the forecast switched on. */
    fun forecastDefault(): Flag = Flag(true)
}
