package app.achievements.model

/**
 * A stretch of time, as epoch milliseconds, in which the alarm does not ring; both ends count.
 */
data class Pause(val start: Long, val end: Long)
