/*
 * Maps a row to its upcoming alarm timestamp, a comparable key ordering rows by that time.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Sort key: upcoming alarm timestamp.
 */
internal object AlarmSortKeySelectorUpcoming : (AlarmUiModel) -> Comparable<*> {
    override fun invoke(value: AlarmUiModel): Comparable<*> = value.getUpcomingAlarmTimestamp()
}
