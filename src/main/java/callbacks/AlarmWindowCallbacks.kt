package callbacks

/**
 * The timers of a ringing screen while it is visible (BaseAlarmActivity calls these).
 */
interface AlarmWindowCallbacks {
    /** Every second: the clock shows the time. */
    fun onClockTick()

    /** Every two seconds: the screen's pulse. */
    fun onMoonTick()
}
