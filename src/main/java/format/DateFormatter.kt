/*
 * Formats dates as relative text through one PrettyTime instance, created once per formatter and
 * reused by every call.
 */
package format

import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

/**
 * Turns the moment an achievement was earned into text relative to now ("3 days ago"), in the
 * device's language.
 */
class DateFormatter {
    private val prettyTime = PrettyTime()

    fun format(date: Date): String = prettyTime.format(date)
}
