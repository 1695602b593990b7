/*
 * Builds a full-height bottom sheet listing three barcode challenge choices for one alarm. A tap
 * first checks that the app holds the Puzzles feature and otherwise opens the subscription screen.
 * With the feature, the tap passes the alarm id and the choice type to the shared view model, then
 * hides the sheet and clears the view model's snooze and challenge state.
 */
package app.challenge.setup

import analytics.events.SubscriptionEvent.SubscriptionSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.features.Feature
import app.sydatia.BarcodeChallengeState
import app.sydatia.SydaTiaViewModel
import app.theme.appFontFamily
import app.utils.AppProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The barcode challenge of one alarm: dismiss with any barcode, with one of the user's scanned now
 * (which then asks for a name), or remove the challenge. Picking one closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BarcodeChallengeSettings(model: BarcodeChallengeState) {
    // Rebuilt from string resources on every recomposition. The Remove row has no description, so
    // only its title is drawn.
    val options = listOf(
        BarcodePuzzleTypeModel(
            BarcodePuzzleType.Setup,
            stringResource(R.string.barcode_option_any_title),
            stringResource(R.string.barcode_option_any_description),
        ),
        BarcodePuzzleTypeModel(
            BarcodePuzzleType.Scan,
            stringResource(R.string.barcode_option_scan_title),
            stringResource(R.string.barcode_option_scan_description),
        ),
        BarcodePuzzleTypeModel(BarcodePuzzleType.Remove, stringResource(R.string.puzzle_remove), null),
    )
    // skipPartiallyExpanded makes the sheet open fully and hide in one step, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val viewModel: SydaTiaViewModel = viewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Dismissing clears the same two states that a completed choice clears, but it makes no
    // handleTypeSelection call.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearSnoozeState()
            viewModel.clearChallengeState()
        },
        sheetState = sheetState,
    ) {
        // The bottom padding equals the navigation bar height, which keeps the last row above the
        // system bar. The inset is read in pixels and turned back into dp through the density.
        LazyColumn(
            contentPadding = WindowInsets(
                bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
            ).asPaddingValues()
        ) {
            // The heading and description (BarcodeChallengeSelectionItem).
            item { BarcodeChallengeSelectionComposables.item.invoke(this, currentComposer, 0) }
            // Rows are indexed into options, so they appear in list order: Setup, Scan, Remove.
            items(options.size) { index ->
                val option = options[index]
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Without the Puzzles feature no choice is made, Remove included; the
                            // subscription screen opens and the sheet stays up.
                            if (!AppProvider.getApp(context).featureHolder.hasFeature(Feature.Puzzles)) {
                                context.startActivity(SubscriptionActivity.createIntent(context, SubscriptionSource.Puzzle))
                                return@clickable
                            }
                            // The choice is recorded before the sheet animates away, so it stands
                            // even if the coroutine below is cancelled.
                            viewModel.handleTypeSelection(model.id, option.type)
                            scope.launch {
                                // hide() suspends until the slide-down animation ends, so the
                                // state is cleared only after the sheet is out of view, 100 ms
                                // later.
                                sheetState.hide()
                                delay(100)
                                viewModel.clearSnoozeState()
                                viewModel.clearChallengeState()
                            }
                        }
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                ) {
                    Text(
                        text = option.label,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                    )
                    // Only rows with a subtitle get the second, muted line.
                    option.subtitle?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontFamily = appFontFamily,
                        )
                    }
                }
            }
        }
    }
}
