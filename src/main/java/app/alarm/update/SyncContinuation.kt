/*
 * Appends alarm list items to a builder: a permissions item if checkAlarmPermission returns true,
 * then whatever scheduleAlarm and addAlarmItems add.
 */
package app.alarm.update

import alarmlist.AlarmListItem
import com.google.common.collect.ImmutableList
import app.achievements.model.Alarm

internal suspend fun AlarmViewModel.syncContinuation(
    builder: ImmutableList.Builder<AlarmListItem>,
    nextAlarmTime: Long?,
    settings: MainActivityPreferences,
    alarms: List<Alarm>
) {
    // This check runs first, so the permissions item lands ahead of the scheduled and alarm items
    // in the builder's insertion order.
    if (checkAlarmPermission()) {
        builder.add(AlarmListItem.MissingPermissions)
    }
    scheduleAlarm(nextAlarmTime, settings, builder)
    addAlarmItems(alarms, settings, builder)
}
