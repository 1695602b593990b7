package app.alarm.update

/**
 * Thrown when an edit names an alarm id that is no longer stored.
 */
class AlarmNotFoundException : IllegalStateException("Alarm not found")
