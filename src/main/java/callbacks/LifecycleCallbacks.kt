package callbacks

/**
 * What a ringing screen hears from the ringing alarm (BaseAlarmActivity calls these).
 */
interface LifecycleCallbacks {
    /** The screen has connected to the alarm service. */
    fun onServiceBound()

    /** An alarm started ringing (again) while this screen shows. */
    fun onAlarmRinging()

    /** The ringing ended without this screen: snoozed or dismissed elsewhere, or the service went away. */
    fun onAlarmStopped()
}
