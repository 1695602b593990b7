/*
 * A sealed set of row kinds, each building its key from a fixed prefix and its id.
 */
package alarmlist

import app.alarm.ui.AlarmUiModel
import app.alarm.update.TimeDisplay

/**
 * One row of the alarm list, in the order the view model builds them. [key] is unique in a list,
 * so the list keeps each row's state attached to its item when rows move.
 */
sealed class AlarmListItem {

    /**
     * Prefixes keep kinds apart: a Section and an Alarm that both have id 3 give "section_3" and
     * "alarm_3". MissingPermissions always gives the same key, so a list holds it at most once.
     */
    abstract fun key(): Any

    /** The notice that the app lacks a permission alarms need; it heads the list. */
    object MissingPermissions : AlarmListItem() {
        override fun key(): Any = "missing_permissions"
    }

    /** A section title; [highlighted] ones (the scheduled power nap) take the accent colour. */
    data class Section(val id: Int, val iconRes: Int, val title: String, val highlighted: Boolean = false) : AlarmListItem() {
        override fun key(): Any = "section_$id"
    }

    /** The running power nap, with the time it rings. */
    data class Obbelia(val item: TimeDisplay, val id: Int) : AlarmListItem() {
        override fun key(): Any = "obbelia_$id"
    }

    /** A stored alarm. */
    data class Alarm(val alarm: AlarmUiModel, val id: Int) : AlarmListItem() {
        override fun key(): Any = "alarm_$id"
    }
}
