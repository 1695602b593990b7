/*
 * When invoked, runs onTrue if the alarm has no pause-duration text and onFalse otherwise.
 */
package app.alarm.ui

internal class ConditionalAction(
    private val alarm: AlarmUiModel,
    private val onTrue: (AlarmUiModel) -> Unit,
    private val onFalse: (AlarmUiModel) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (alarm.pauseDuration == null) onTrue(alarm) else onFalse(alarm)
    }
}
