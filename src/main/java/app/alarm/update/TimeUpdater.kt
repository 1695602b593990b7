package app.alarm.update

import app.alarm.ui.AlarmUiModel
import app.widget.AlarmWidgetRefresher

fun AlarmViewModel.timeUpdater(
    alarm: AlarmUiModel,
    rangeStart: Int,
    rangeEnd: Int,
    vibrate: Boolean
) {
    val nextAlarmItem = repository.getAlarm(alarm.getAlarmId())
    if (nextAlarmItem != null) {
        nextAlarmItem.setPauseRange(rangeStart, rangeEnd)
        nextAlarmItem.setVibrate(vibrate)
        repository.updateAlarm(nextAlarmItem)
        // Widgets refresh only after the alarm is saved, and not for an unknown id.
        AlarmWidgetRefresher.refresh(context)
    }
}
