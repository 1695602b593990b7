package app.alarm.update

import C5.v_2
import app.alarm.model.Alarm

private suspend fun AlarmViewModel.syncContinuation(
    builder: v_2.a_2<AlarmListItem>,
    nextAlarmTime: Long?,
    settings: CombinedSettings,
    alarms: List<Alarm>
) {
    // The notice is added first so it sits above the scheduled alarm and the alarm items.
    if (shouldShowNotice()) {
        builder.a(AlarmListItem.Notice)
    }
    scheduleAlarmFor(nextAlarmTime, settings, builder)
    buildAlarmItemsFor(alarms, settings, builder)
}
