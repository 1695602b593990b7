package app.alarm.bedtime

/**
 * The time of an alarm's bedtime reminder, hour 0-23 and minute 0-59. The alarm keeps it in its
 * pause start and end fields, where -1 means no reminder.
 */
data class BedTime(val hour: Int, val minute: Int) : java.io.Serializable
