package app.alarm.update

import app.alarm.ui.AlarmUiModel

/**
 * Sort key: rows from active to inactive.
 */
internal object AlarmSortKeySelectorEnabled : (AlarmUiModel) -> Comparable<*> {
    /**
     * Negated because false sorts before true, so active rows come first.
     */
    override fun invoke(value: AlarmUiModel): Comparable<*> = !value.isActive
}
