/*
 * Draws one alarm from its AlarmUiModel and three flags, and sends every change out through a
 * callback, so nothing on screen moves until the caller passes a new alarm. Its only own state is
 * the upcoming flag and label. Both are reset whenever the alarm changes and are kept current by
 * UpcomingAlarmLoop and PeriodicRefresher. Edits that need alarm permissions go through
 * requestEdit first, and each setting row is an AlarmSetting.
 */
package alarmui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.alarm.ui.AlarmUiModel
import app.alarm.ui.ConditionalAction
import app.alarm.ui.PeriodicRefresher
import app.alarm.ui.PermissionCallback
import app.alarm.ui.PrimarySpecProvider
import app.alarm.ui.SecondarySpecProvider
import app.alarm.ui.ToggleCallback
import app.alarm.ui.UpcomingAlarmLoop
import com.quanobex.moonworshipper.R

/**
 * One alarm of the list. The collapsed row shows the time, the repeat days with the label, and the
 * on/off switch; while the alarm rings within a day, the time left and a button that skips this
 * ring follow. A tap on the row opens it ([selected]): the repeat days to switch, and the alarm's
 * settings, each of which hands the alarm to its callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun alarmItem(
    modifier: Modifier,
    alarm: AlarmUiModel,
    selected: Boolean,
    isExpanded: Boolean,
    batteryOptimized: Boolean,
    onSetSnoozeTime: (AlarmUiModel, Int) -> Unit,
    onAlarmToggleAlert: (AlarmUiModel) -> Unit,
    onAlarmStopAlert: (AlarmUiModel) -> Unit,
    onSetAlarmModel: (AlarmUiModel) -> Unit,
    onSetCurrentAlarm: (AlarmUiModel) -> Unit,
    onDismissAlarm: (AlarmUiModel) -> Unit,
    onSnoozeAlarm: (AlarmUiModel) -> Unit,
    onAlarmToggleSelected: (AlarmUiModel) -> Unit,
    onAlarmTextEntry: (AlarmUiModel) -> Unit,
    onPuzzleTypeSelect: (AlarmUiModel) -> Unit,
    onWakeupCheckSelect: (AlarmUiModel) -> Unit,
    onDeleteAlarm: (AlarmUiModel) -> Unit,
    onSetDismissedAlarm: (AlarmUiModel) -> Unit,
    onAlarmClearRepeat: (AlarmUiModel) -> Unit,
    onAlarmUpdated: (AlarmUiModel) -> Unit,
    onDaySelected: (AlarmUiModel) -> Unit,
    onSnoozeAlert: (FragmentActivity, AlarmUiModel) -> Unit,
    onActivityToggled: (AlarmUiModel, Boolean) -> Unit
) {
    // Handed to the refresher and to the permission check in requestEdit, and cast to
    // FragmentActivity for the snooze alert.
    val context = LocalContext.current
    // Starts false for every new alarm, so the upcoming row stays hidden until UpcomingAlarmLoop
    // sets it.
    val upcomingVisible = remember(alarm) { mutableStateOf(false) }
    // Seeded with the formatted upcoming time, or an empty string when the model has none, until
    // PeriodicRefresher replaces it.
    val upcomingLabel = remember(alarm) { mutableStateOf(alarm.formattedUpcomingAlarmTime ?: "") }
    // Both loops run while the row is shown and restart when the alarm changes.
    LaunchedEffect(alarm) { UpcomingAlarmLoop(alarm, upcomingVisible).invoke(this) }
    LaunchedEffect(alarm) { PeriodicRefresher(upcomingLabel, context, alarm).invoke(this) }

    // clickable comes before padding, so taps on the padding also count as taps on the row.
    Column(
        modifier = modifier
            .clickable {
                // Closing the row also closes a date pick that was open for it.
                if (selected) onAlarmToggleSelected(alarm)
                // On an unselected row this is the only callback a tap makes; on a selected one it
                // follows onAlarmToggleSelected.
                onDaySelected(alarm)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon's name doubles as its description for screen readers.
            Image(
                painter = painterResource(alarm.icon.iconRes),
                contentDescription = alarm.icon.name,
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(16.dp))
            // The column takes the width left beside the icon and the switch. An inactive alarm's
            // time is drawn at half opacity. Its tap reaches onSnoozeAlert only when the context
            // is a FragmentActivity; otherwise it ends after the permission check.
            Column(modifier = Modifier.weight(1f)) {
                // A tap edits the time; a long press switches the alarm on and schedules it again.
                Text(
                    text = alarm.formattedAlarmTime,
                    fontSize = 40.sp,
                    fontFamily = PrimarySpecProvider(),
                    color = if (alarm.isActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    modifier = Modifier.combinedClickable(
                        onClick = {
                            requestEdit(context, alarm) { (context as? FragmentActivity)?.let { activity -> onSnoozeAlert(activity, it) } }
                        },
                        onLongClick = { onAlarmToggleAlert(alarm) }
                    )
                )
                Text(text = alarm.collapsedLabel, fontFamily = SecondarySpecProvider(), style = MaterialTheme.typography.bodyMedium)
            }
            // The switch shows alarm.isActive and only reports the new value, so it stays in place
            // unless the caller sends an updated alarm.
            Switch(
                checked = alarm.isActive,
                onCheckedChange = { enabled -> onActivityToggled(alarm, enabled) }
            )
        }

        // Shown only while UpcomingAlarmLoop keeps the flag true; the text is whatever
        // PeriodicRefresher last wrote.
        if (upcomingVisible.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = upcomingLabel.value, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                // The skip button appears only when the model allows it, and it calls
                // onDismissAlarm.
                if (alarm.showDismissButton) {
                    TextButton(onClick = { onDismissAlarm(alarm) }) { Text(stringResource(R.string.dismiss_upcoming_alarm)) }
                }
            }
        }

        // The warning appears only for active alarms, and only while batteryOptimized is false.
        if (!batteryOptimized && alarm.isActive) {
            Text(text = stringResource(R.string.battery_optimization_warning), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }

        // The editing part needs both flags; a selected row that is not expanded shows only the
        // collapsed content.
        if (isExpanded && selected) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
                // In the order of the chosen first day of the week; the key is the Calendar day.
                for ((day, name) in alarm.weekdays) {
                    // A chip is checked when activeDays contains its day; a tap hands the alarm
                    // and that day to onSetSnoozeTime.
                    FilterChip(
                        selected = alarm.activeDays.contains(day),
                        onClick = { onSetSnoozeTime(alarm, day as Int) },
                        label = { Text(name.toString()) }
                    )
                }
            }
            // Each setting row shows its current value and hands the alarm to its own callback:
            // the label goes to onSetDismissedAlarm, the icon to onSetAlarmModel.
            AlarmSetting(stringResource(R.string.alarm_setting_label), alarm.label.label) { onSetDismissedAlarm(alarm) }
            AlarmSetting(stringResource(R.string.alarm_setting_icon), alarm.icon.name) { onSetAlarmModel(alarm) }
            // Of the setting rows, only the ringtone goes through requestEdit, so onAlarmStopAlert
            // runs only after the permission check.
            AlarmSetting(stringResource(R.string.alarm_setting_ringtone), alarm.ringtoneData.title) { requestEdit(context, alarm, onAlarmStopAlert) }
            AlarmSetting(stringResource(R.string.alarm_setting_challenge), alarm.puzzle) { onPuzzleTypeSelect(alarm) }
            AlarmSetting(stringResource(R.string.wakeup_check_header), alarm.wakeupCheck.title) { onWakeupCheckSelect(alarm) }
            // An unset bedtime shows an empty value; the tap goes to onAlarmTextEntry either way.
            AlarmSetting(stringResource(R.string.alarm_setting_bedtime), alarm.formattedBedTime ?: "") { onAlarmTextEntry(alarm) }
            // Picks the dates the alarm stays silent on; when some are set, the tap clears them.
            AlarmSetting(
                stringResource(R.string.alarm_setting_pause),
                alarm.pauseDuration ?: stringResource(R.string.none),
                ConditionalAction(alarm, onSetCurrentAlarm, onAlarmClearRepeat)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.alarm_setting_vibrate), modifier = Modifier.weight(1f))
                // ToggleCallback is called with the new switch value and holds onAlarmUpdated and
                // the alarm.
                Switch(checked = alarm.isVibrateActive, onCheckedChange = ToggleCallback(onAlarmUpdated, alarm))
            }
            // Preview calls onSnoozeAlarm; the weighted spacer pushes Delete to the far end.
            Row {
                TextButton(onClick = { onSnoozeAlarm(alarm) }) { Text(stringResource(R.string.alarm_preview)) }
                Spacer(Modifier.weight(1f))
                TextButton(onClick = { onDeleteAlarm(alarm) }) { Text(stringResource(R.string.alarm_delete)) }
            }
        }
    }
}

/** An edit that needs the alarm permissions; the permission check decides, then the edit runs. */
private fun requestEdit(context: android.content.Context, alarm: AlarmUiModel, callback: (AlarmUiModel) -> Unit) =
    PermissionCallback(context, alarm, callback).invoke(true)

/**
 * One tappable setting: the title takes the spare width so the value sits at the right end, and
 * the click area includes the vertical padding.
 */
@Composable
private fun AlarmSetting(title: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}
