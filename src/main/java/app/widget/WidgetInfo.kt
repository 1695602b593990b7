/*
 * Reads the stored next-ring timestamp back and formats it for the widgets, using the user's
 * clock-format setting.
 */
package app.widget

import app.prefs.store.NextAlarmTimestampEntry
import app.utils.DateFormatter
import com.quanobex.moonworshipper.App
import org.joda.time.DateTime

/**
 * What the widgets show of the next alarm: its time in the chosen clock format, its weekday, and
 * both in one line for the small widget. All three are null when no alarm is coming.
 */
class WidgetInfo(val timeText: String?, val weekdayText: String?, val compactText: String?)

/**
 * The next alarm as [AlarmWidgetRefresher] last stored it, formatted for the widgets.
 */
val App.widgetInfo: WidgetInfo
    get() {
        val timestamp = preferences.refresh(NextAlarmTimestampEntry()).value ?: -1L
        // Any negative value, including the -1 the refresher stores and the fallback for a missing
        // entry, gives the all-null info.
        if (timestamp < 0) return WidgetInfo(null, null, null)
        val time = DateFormatter.formatTime(timestamp, userPrefsRepository.timeFormatOverrideValue)
        val weekday = DateTime(timestamp).dayOfWeek().asShortText
        // The compact line is the weekday, a space, then the time: "Mon" and "07:30" give "Mon
        // 07:30".
        return WidgetInfo(time, weekday, "$weekday $time")
    }
