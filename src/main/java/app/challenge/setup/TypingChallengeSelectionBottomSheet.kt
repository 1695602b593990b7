/*
 * Shows a modal bottom sheet where the user picks a typing challenge type (phrase, captcha or
 * remove) for the challenge identified by model.id. TypingChallengeSelectionBottomSheet builds the
 * option list and hosts the sheet, and drawSelectionList renders one row per option through
 * ChallengeItemRow. A tap first checks the Puzzles feature and, if it is missing, opens the
 * subscription screen. Otherwise it stores the chosen type on SydaTiaViewModel, hides the sheet,
 * and then clears the snooze and challenge state. Dismissing the sheet clears the same two states
 * without setting a type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.challenge.setup

import analytics.events.SubscriptionEvent.SubscriptionSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import app.features.Feature
import app.sydatia.TypingChallengeState
import app.sydatia.SydaTiaViewModel
import app.theme.XoAlarmTheme
import app.utils.AppProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Public entry point that only forwards to the private drawChallengeItemRow with the same
 * arguments.
 */
@Composable
fun ChallengeItemRow(
    item: ChallengeItem,
    onOptionSelected: (ChallengeItem) -> Unit
) = drawChallengeItemRow(item, onOptionSelected)

/**
 * Public entry point that only forwards to the private drawSelectionList, passing the sheet state
 * through so a tap can hide the sheet.
 */
@Composable
fun SelectionList(
    sheetState: SheetState,
    challenges: List<ChallengeItem>,
    model: TypingChallengeState
) = drawSelectionList(sheetState, challenges, model)

@Composable
fun TypingChallengeSelectionBottomSheet(
    model: TypingChallengeState
) {
    // The strings are resolved on every recomposition, and the list order here is the order the
    // rows appear in.
    val challenges = listOf(
        ChallengeItem(
            ChallengeType.Phrase,
            stringResource(R.string.puzzle_phrase_title),
            stringResource(R.string.puzzle_phrase_description),
            R.drawable.ic_phrase
        ),
        ChallengeItem(
            ChallengeType.Captcha,
            stringResource(R.string.puzzle_captcha_title),
            stringResource(R.string.puzzle_captcha_description),
            R.drawable.ic_captcha
        ),
        ChallengeItem(
            ChallengeType.Remove,
            stringResource(R.string.puzzle_remove),
        )
    )

    // Skipping the partially expanded state opens the sheet at full height, so hide() animates
    // straight to hidden.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val vm = viewModel<SydaTiaViewModel>()
    // A swipe-down or scrim tap clears both states but records no selection, unlike a row tap.
    ModalBottomSheet(
        onDismissRequest = {
            vm.clearSnoozeState()
            vm.clearChallengeState()
        },
        sheetState = sheetState,
    ) {
        SelectionList(sheetState, challenges, model)
    }
}

@Composable
private fun drawChallengeItemRow(
    item: ChallengeItem,
    onOptionSelected: (ChallengeItem) -> Unit
) {
    // A single-line row centres the title against the icon, while a row with a subtitle aligns to
    // the top so the icon sits beside the title rather than between the two lines.
    val alignedVertically =
        if (item.subtitle == null) Alignment.CenterVertically else Alignment.Top
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOptionSelected(item) }
            .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = alignedVertically
    ) {
        // A null icon draws nothing, but the spacer below is still added, so the text starts 16 dp
        // in from the padding.
        item.icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the text column all remaining width, so long subtitles wrap instead of
        // overflowing the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = XoAlarmTheme.getShapes(),
            )
            item.subtitle?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = XoAlarmTheme.getShapes(),
                )
            }
        }
    }
}

@Composable
private fun drawSelectionList(
    sheetState: SheetState,
    challenges: List<ChallengeItem>,
    model: TypingChallengeState,
) {
    val context = LocalContext.current
    // Gives access to featureHolder for the Puzzles check made on each tap.
    val app = AppProvider.getApp(context)
    // Inside the same ViewModelStoreOwner this returns the same SydaTiaViewModel instance that
    // showSheet uses.
    val vm = viewModel<SydaTiaViewModel>()
    // The scope is tied to this composition, so a pending hide-and-clear coroutine is cancelled if
    // the list leaves composition first.
    val scope = rememberCoroutineScope()

    // Only the bottom navigation bar inset is applied as padding
    LazyColumn(
        contentPadding = WindowInsets(
            bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        ).asPaddingValues()
    ) {
        // Leading gap of 16 dp between the sheet's top and the first row.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        items(challenges.size) { index ->
            val item = challenges[index]
            ChallengeItemRow(item) { selectedOption ->
                if (!app.featureHolder.hasFeature(Feature.Puzzles)) {
                    // Without the Puzzles feature, the tap opens the subscription screen tagged
                    // with the Puzzle source and returns early, so no type is set and the sheet
                    // stays open.
                    context.startActivity(
                        SubscriptionActivity.createIntent(
                            context,
                            SubscriptionSource.Puzzle
                        )
                    )
                    return@ChallengeItemRow
                }
                // The selection is keyed by model.id, so only the challenge this sheet was opened
                // for is changed.
                vm.setChallengeType(model.id, selectedOption.type)
                // Close the sheet, then reset the setup state
                scope.launch {
                    // hide() suspends until the closing animation ends, and the extra 100 ms delay
                    // follows before the clear calls run.
                    sheetState.hide()
                    delay(100)
                    vm.clearSnoozeState()
                    vm.clearChallengeState()
                }
            }
        }
    }
}
