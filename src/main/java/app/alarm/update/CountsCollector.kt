package app.alarm.update

import app.achievements.model.Alarm
import com.quanobex.moonworshipper.ui.main.viewmodel.AlarmsListStateAnalytics

internal fun List<Alarm>.countsCollector(lingeringUntil: Long?): AlarmsListStateAnalytics {
    // A lingering alarm that has not expired yet counts as one more active alarm
    var lingeringCount = 0
    // Zero, null or a past time adds nothing. Only a future time counts one more.
    if (lingeringUntil != null && lingeringUntil > 0L && lingeringUntil > System.currentTimeMillis()) {
        lingeringCount = 1
    }
    var activeCount = 0
    for (element in this) { if (element.isActive) { activeCount++ } }
    var pausedCount = 0
    for (element in this) { if (element.hasBedTime()) { pausedCount++ } }
    var stoppedCount = 0
    for (element in this) { if (!element.hasBedTime()) { stoppedCount++ } }
    // Total and active include the lingering one. Paused plus stopped always equals the list size,
    // e.g. 3 alarms plus lingering gives a total of 4. Paused alarms are those with a bedtime
    // reminder (its time is kept in the pause range); the lingering one is the power nap.
    return AlarmsListStateAnalytics(
        size + lingeringCount,
        activeCount + lingeringCount,
        pausedCount,
        lingeringCount
    )
}
