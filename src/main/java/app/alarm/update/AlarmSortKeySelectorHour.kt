/*
 * Maps a row to its alarm hour, a comparable key for ordering rows.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Sort key: alarm hour.
 */
internal object AlarmSortKeySelectorHour : (AlarmUiModel) -> Comparable<*> {
    override fun invoke(value: AlarmUiModel): Comparable<*> = value.getHour()
}
