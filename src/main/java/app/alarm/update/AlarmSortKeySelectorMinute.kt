/*
 * Maps a row to its alarm minute so rows can be ordered by it.
 */
package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Sort key: alarm minute.
 */
internal object AlarmSortKeySelectorMinute : (AlarmUiModel) -> Comparable<*> {
    override fun invoke(value: AlarmUiModel): Comparable<*> = value.getMinute()
}
