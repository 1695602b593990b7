/*
 * Maps alarm items plus a lingering flag to an AlarmState: lingering gives Enabled whatever the
 * items are, and an empty or all-inactive list gives Disabled.
 */
package app.alarm.update

import C5.v_2

private fun v_2<AlarmListItem>.statusResolver(isLingering: Boolean): AlarmState {
    return when {
        isLingering -> AlarmState.Enabled
        isEmpty() || none { it.isActive() } -> AlarmState.Disabled
        none { it.isActive() } -> AlarmState.Unknown
        else -> AlarmState.Partial(none { it.isHighlighted() })
    }
}
