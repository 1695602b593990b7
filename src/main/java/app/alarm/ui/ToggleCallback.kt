/*
 * Ignores the Boolean it receives and passes the stored alarm to callback.
 */
package app.alarm.ui

internal class ToggleCallback(
    private val callback: (AlarmUiModel) -> Unit,
    private val alarm: AlarmUiModel
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = callback(alarm)
}
