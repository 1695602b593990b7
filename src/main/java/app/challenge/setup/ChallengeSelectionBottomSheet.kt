/*
 * Shows a modal bottom sheet listing four wake-up challenge types and records the one the user
 * taps for a given alarm. ChallengeSelectionBottomSheet builds the options and the sheet,
 * BarcodeChallengeSelectionList lays them out, and ChallengeItemRow draws each row and hands its
 * option back through a callback. Tapping a row hides the sheet, calls setPuzzleType, waits, then
 * calls clearAlarmState. Dismissing the sheet calls only clearAlarmState. Both viewModel() calls
 * resolve the same SydaTiaViewModel instance as long as they share a ViewModelStoreOwner.
 */
package app.challenge.setup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.alarm.ui.AlarmUiModel
import app.achievements.model.TapSettings
import app.sydatia.SydaTiaViewModel
import app.theme.XoAlarmTheme
import app.utils.AppProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChallengeSelectionBottomSheet(alarmModel: AlarmUiModel) {
    // Available challenge options
    val options = listOf(
        ChallengeOption(
            challengeType = TapSettings.Math,
            title = stringResource(id = R.string.setup_challenge_option_math_title),
            description = stringResource(id = R.string.setup_challenge_option_math_description),
            iconRes = R.drawable.ic_alarm_math
        ),
        ChallengeOption(
            challengeType = TapSettings.Tap,
            title = stringResource(id = R.string.setup_challenge_option_tap_title),
            description = stringResource(id = R.string.setup_challenge_option_tap_description),
            iconRes = R.drawable.ic_setup_tap
        ),
        ChallengeOption(
            challengeType = TapSettings.Barcode,
            title = stringResource(id = R.string.setup_challenge_option_barcode_title),
            description = stringResource(id = R.string.setup_challenge_option_barcode_description),
            iconRes = R.drawable.ic_alarm_barcode
        ),
        ChallengeOption(
            challengeType = TapSettings.Typing,
            title = stringResource(id = R.string.setup_challenge_option_typing_title),
            description = stringResource(id = R.string.setup_challenge_option_typing_description_short),
            iconRes = R.drawable.ic_keyboard
        ),
    )

    // With skipPartiallyExpanded set, the sheet opens fully expanded, and hide() animates straight
    // to hidden without a half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val viewModel = viewModel<SydaTiaViewModel>()
    // onDismissRequest fires on a swipe down or a scrim tap. It clears the alarm state without
    // calling setPuzzleType.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearAlarmState()
        },
        sheetState = sheetState
    ) {
        // The same sheetState is passed down so that a row tap can hide this sheet before the
        // choice is saved.
        BarcodeChallengeSelectionList(
            sheetState = sheetState,
            options = options,
            alarm = alarmModel
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BarcodeChallengeSelectionList(
    sheetState: SheetState,
    options: List<ChallengeOption>,
    alarm: AlarmUiModel
) {
    AppProvider.get(LocalContext.current).isBarcodeRegistered()

    val viewModel = viewModel<SydaTiaViewModel>()
    // This scope is cancelled when the list leaves composition. Any steps in a launched block that
    // have not run by then are skipped.
    val coroutineScope = rememberCoroutineScope()

    // getBottom returns pixels, and asPaddingValues converts them back to dp. For example, a 48 px
    // bar at density 2 gives 24 dp of bottom padding, so the last row can scroll clear of the
    // navigation bar.
    LazyColumn(
        // Only the bottom navigation bar inset is applied as padding
        contentPadding = WindowInsets(
            bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        ).asPaddingValues()
    ) {
        // Puts an 8 dp gap above the first row. The gap scrolls with the content.
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        //List of available challenge options
        items(options.size) { index ->
            val option = options[index]
            val selectOption: (ChallengeOption) -> Unit = { selectedOption ->
                coroutineScope.launch {
                    // hide() suspends until the hide animation ends, so the type is saved only
                    // once the sheet is off screen. If the coroutine is cancelled during the
                    // animation, the later steps do not run.
                    sheetState.hide()

                    viewModel.setPuzzleType(
                        alarmId = alarm.alarmId,
                        puzzleType = selectedOption.challengeType
                    )

                    // Because of this pause, clearAlarmState always comes at least 100 ms after
                    // setPuzzleType.
                    delay(100)

                    viewModel.clearAlarmState()
                }
            }

            // The row calls selectOption with its own option, so the lambda receives exactly the
            // option that was tapped.
            ChallengeItemRow(
                option = option,
                isSelected = false,
                param = selectOption
            )
        }
    }
}

@Composable
fun ChallengeItemRow(
    option: ChallengeOption,
    isSelected: Boolean,
    param: (ChallengeOption) -> Unit
) {
    // clickable is applied before padding, so the whole row is tappable, including the 32 dp and
    // 16 dp margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                param(option)
            }
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = if (option.description == null) {
            Alignment.CenterVertically
        } else {
            Alignment.Top
        }
    ) {
        // When iconRes is null, no icon is drawn, but the following 16 dp spacer still indents the
        // text.
        option.iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the text the width left after the icon and both spacers, so long
        // descriptions wrap instead of overflowing.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = option.title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = XoAlarmTheme.getShapes()
            )

            // A null description leaves a single title line, which also switches the row to
            // vertical centring.
            option.description?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = XoAlarmTheme.getShapes()
                )
            }
        }

        // Together with the 32 dp end padding, this spacer ends the text 48 dp from the row's
        // right edge.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
