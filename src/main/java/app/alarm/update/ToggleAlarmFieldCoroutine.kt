/*
 * Flips one weekday flag of a stored alarm, saves it and refreshes the alarm widget. fieldIndex
 * runs from 1 for Sunday to 7 for Saturday.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel
import app.widget.AlarmWidgetRefresher

/**
 * Coroutine: toggles exactly one day field by fieldIndex and then refreshes the widget.
 */
internal class ToggleAlarmFieldCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmUiModel,
    private val fieldIndex: Int
) {
    suspend fun runCoroutine() {
        // A missing alarm throws here, so nothing is saved or refreshed.
        val alarmEntity = viewModel.repository.getAlarm(alarm.alarmId)
            ?: throw AlarmNotFoundException()
        // Example: 3 negates Tuesday. An index outside 1..7 matches no branch, yet the unchanged
        // alarm is still saved and the widget refreshed.
        when (fieldIndex) {
            1 -> alarmEntity.setSunday(!alarmEntity.isSunday())
            2 -> alarmEntity.setMonday(!alarmEntity.isMonday())
            3 -> alarmEntity.setTuesday(!alarmEntity.isTuesday())
            4 -> alarmEntity.setWednesday(!alarmEntity.isWednesday())
            5 -> alarmEntity.setThursday(!alarmEntity.isThursday())
            6 -> alarmEntity.setFriday(!alarmEntity.isFriday())
            7 -> alarmEntity.setSaturday(!alarmEntity.isSaturday())
        }
        viewModel.repository.updateAlarm(alarmEntity)
        AlarmWidgetRefresher.refresh(viewModel.context)
    }
}
