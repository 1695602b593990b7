package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Sort key: rows with a bed time first.
 */
internal object AlarmSortKeySelectorBedTime : (AlarmUiModel) -> Comparable<*> {
    /**
     * Booleans sort false first, so negating puts bed-time rows ahead.
     */
    override fun invoke(value: AlarmUiModel): Comparable<*> = !value.hasBedTime()
}
