/*
 * Saves a new bedtime and fullscreen bedtime-reminder flag on an alarm found by id, then refreshes
 * the alarm widgets; an unknown id changes nothing.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel
import app.widget.AlarmWidgetRefresher

fun AlarmViewModel.timeUpdater(
    alarm: AlarmUiModel,
    bedTimeHour: Int,
    bedTimeMinute: Int,
    fullscreenReminder: Boolean
) {
    val nextAlarmItem = repository.getAlarm(alarm.getAlarmId())
    if (nextAlarmItem != null) {
        nextAlarmItem.setBedTime(bedTimeHour, bedTimeMinute)
        nextAlarmItem.setFullscreenBedtimeReminder(fullscreenReminder)
        repository.updateAlarm(nextAlarmItem)
        AlarmWidgetRefresher.refresh(context)
    }
}
