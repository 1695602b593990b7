/*
 * Hands out feature switches as Flag objects, each built fresh around true on every call, so no
 * caller can ever find one off. Kotlin calls the getters on the object itself, and Java reaches
 * them through holder; config sits apart on the nested ExperimentFlagsHolder object.
 */
package app.experiments

/**
 * Switches for features that were rolled out as experiments. Every one is on in this build.
 */
object ExperimentFlags {
    /** The flags as Java callers reach them. */
    @JvmField
    val holder = this

    /**
     * Holds one fixed boolean, which isEnabled and isAvailable both return. Every getter makes a
     * new instance, so compare results by isEnabled and not by identity.
     */
    class Flag(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled

        fun isAvailable(): Boolean = enabled
    }

    object ExperimentFlagsHolder {
        /** The paywall in front of importing custom alarm sounds. */
        fun config(): Flag = Flag(true)
    }

    /** Whether the day/night theme setting is offered and applied. */
    fun getThemeFlag(): Flag = Flag(true)

    /** Whether the weather settings and the weather scene on the alarm screen are offered. */
    fun getWeatherFlags(): Flag = Flag(true)

    /** Whether alarms that existed before the forecast column get the forecast switched on. */
    fun forecastDefault(): Flag = Flag(true)

    /** Whether the bedtime reminder may open its full-screen screen (BedtimeNotifier). */
    fun getBedtimeFullScreenFlag(): Flag = Flag(true)

    /** Whether premium features sit behind the subscription screen. */
    fun getSubscriptions(): Flag = Flag(true)

    /** Whether the bedtime reminder dialog offers its notification checkbox. */
    fun getBedtimeNotifications(): Flag = Flag(true)

    /** Whether the missing-permissions screen also lists battery optimisation. */
    fun alarmReliability(): Flag = Flag(true)
}
