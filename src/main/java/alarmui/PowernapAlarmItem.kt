/*
 * Draws the nap entirely from the TimeDisplay it is given and keeps no state. Cancelling only
 * reports the item through onDelete; the caller must remove it from the list.
 */
package alarmui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm.ui.PrimarySpecProvider
import app.alarm.update.TimeDisplay
import com.quanobex.moonworshipper.R

/**
 * The running power nap: the time it rings, how long until then, and a button that cancels it.
 */
@Composable
fun powernapAlarmItem(item: TimeDisplay, modifier: Modifier, onDelete: (TimeDisplay) -> Unit) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative: a null description keeps screen readers from announcing it, and the primary
        // tint marks the row.
        Icon(
            painter = painterResource(R.drawable.ic_power_nap),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(16.dp))
        // Weighted so the close button keeps its place at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // The same 40 sp size and font as the time in an alarm row.
            Text(text = item.time, fontSize = 40.sp, fontFamily = PrimarySpecProvider())
            Text(text = item.textual, style = MaterialTheme.typography.bodyMedium)
        }
        IconButton(onClick = { onDelete(item) }) {
            // The cancel text is the button's only accessible label.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.cancel_power_nap)
            )
        }
    }
}
