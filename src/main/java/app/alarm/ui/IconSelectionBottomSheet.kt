package app.alarm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm.update.AlarmViewModel
import app.utils.pxToDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows each AlarmLabel icon in a modal sheet. Dismissing by swipe or scrim calls
 * clearSnoozeAlarm, the same call a pick makes once the sheet hides.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconSelectionBottomSheet(alarmModel: AlarmUiModel) {
    val icons = AlarmLabel.entries
    val vm: AlarmViewModel = viewModel()
    // With partial expansion skipped, the sheet is only expanded or hidden, so hide() animates
    // straight off screen.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = {
            vm.clearSnoozeAlarm()
        },
        sheetState = sheetState,
    ) {
        IconSelectionGrid(sheetState, icons, alarmModel)
    }
}

/**
 * Lays out a full-width "None" header, then one tappable image per label. Tapping an image sets
 * that label's icon on the model before the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IconSelectionGrid(sheetState: SheetState, icons: List<AlarmLabel>, alarmModel: AlarmUiModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // viewModel() with the same owner and class returns the same instance as in
    // IconSelectionBottomSheet, so both calls act on one view model.
    val vm: AlarmViewModel = viewModel()
    val density = LocalDensity.current

    // Adaptive(64.dp) fits as many columns of at least 64 dp as the width allows. For example, 360
    // dp minus 64 dp of side padding leaves 296 dp, which gives four 74 dp columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(64.dp),
        contentPadding = PaddingValues(
            start = 32.dp,
            end = 32.dp,
            top = 0.dp,
            // Keeps the last row clear of the navigation bar
            bottom = WindowInsets.navigationBars
                .getBottom(density)
                .pxToDp(context)
                .dp
        )
    ) {
        // maxLineSpan makes this header fill the whole row, whatever the column count.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(text = "None",
                modifier = Modifier
                    .padding(16.dp))
        }
        items(icons.size) { index ->
            val icon = icons[index]

            // clip comes before clickable so the ripple is circular, and padding comes after it so
            // the 16 dp belongs to the touch area.
            Image(
                painter = painterResource(icon.iconRes),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = {
                            vm.setAlarmIcon(alarmModel, icon)
                            scope.launch {
                                // hide() suspends until the hide animation ends, so the view model
                                // is cleared only after the sheet is off screen, plus 200 ms more.
                                sheetState.hide()
                                delay(200)
                                vm.clearSnoozeAlarm()
                            }
                        }
                    )
                    .padding(16.dp))
        }
    }
}
