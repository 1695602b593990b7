package app.alarm.update

/**
 * A moment as the list shows it: [time] in the chosen clock format and [textual] relative to now
 * ("In 25 minutes").
 */
data class TimeDisplay(val time: String, val textual: String)
