/*
 * Renders only the Alarm entries of the given list, dropping every other kind of item, in a lazy
 * column keyed by each item's key so rows keep their place when the list changes. Each row shows
 * the formatted time and the collapsed label beside a switch, and flipping the switch goes
 * straight to AlarmViewModel.setAlarmEnabled. The scroll callbacks are sent again on every
 * recomposition, not only when scrolling starts or stops.
 */
package flavor

import alarmlist.AlarmListItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm.ui.AlarmLabelCallbacks
import app.alarm.update.AlarmViewModel

/**
 * The alarm list of the alarm buddy flavor: the alarms alone, each with its time, days and
 * switch. Scrolling is reported to [listener] as the default list does (onConfirm while it
 * scrolls, onDismiss when it rests).
 */
@Composable
fun AlarmListFlavorContent(alarms: State<List<AlarmListItem>>, listener: AlarmLabelCallbacks?) {
    // viewModel() returns the model scoped to the current ViewModelStoreOwner, so it is shared
    // with other callers under the same owner.
    val alarmViewModel: AlarmViewModel = viewModel()
    val listState = rememberLazyListState()
    // This runs in the composable body, so it fires on each recomposition, and reading
    // isScrollInProgress makes the function recompose when scrolling starts or stops; a null
    // listener skips both calls.
    if (listState.isScrollInProgress) listener?.onConfirm() else listener?.onDismiss()

    // The list is filtered before the column, so the indexes below count alarm rows only: a list
    // of three items with one non-alarm entry gives two rows, at indexes 0 and 1.
    val rows = alarms.value.filterIsInstance<AlarmListItem.Alarm>()
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
        // Keys must be unique among the rows; LazyColumn throws on a duplicate key.
        items(rows.size, key = { index -> rows[index].key() }) { index ->
            val alarm = rows[index].alarm
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = alarm.formattedAlarmTime, fontSize = 40.sp)
                    Text(text = alarm.collapsedLabel, style = MaterialTheme.typography.bodyMedium)
                }
                // The switch shows alarm.isActive, so it moves only after the view model updates
                // the list and this row recomposes.
                Switch(checked = alarm.isActive, onCheckedChange = { alarmViewModel.setAlarmEnabled(alarm, it) })
            }
        }
    }
}
