package app.alarm.update

import app.settings.FirstDayOfWeek
import app.settings.TimeFormat

/**
 * The display settings the alarm rows are built with: the clock format and the first day of the
 * week.
 */
data class MainActivityPreferences(val timeFormat: TimeFormat, val firstDayOfWeek: FirstDayOfWeek)
