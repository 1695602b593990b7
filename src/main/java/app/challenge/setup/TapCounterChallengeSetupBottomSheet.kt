/*
 * Shows a modal bottom sheet where the user picks a tap count for a challenge and then saves or
 * resets it. TapCounterChallengeSetupBottomSheet hosts the sheet and owns its SheetState.
 * TapCounterSetup keeps the chosen count locally and sends it to the shared SydaTiaViewModel only
 * when Save is pressed. Save first checks the Puzzles feature flag and opens the subscription
 * screen when the flag is off. Saving, resetting and dismissing all end by clearing the view
 * model's snooze and challenge state, and the two buttons hide the sheet first.
 */
package app.challenge.setup

import androidx.compose.foundation.layout.Arrangement
import com.quanobex.moonworshipper.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.features.Feature
import app.theme.XoAlarmTheme
import app.sydatia.SydaTiaViewModel
import app.sydatia.TapChallengeState
import analytics.events.SubscriptionEvent.SubscriptionSource
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import app.utils.AppProvider
import app.utils.pxToDp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet for setting up tap counter challenges.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TapCounterChallengeSetupBottomSheet(
    model: TapChallengeState
) {
    // skipPartiallyExpanded = true gives the sheet no half-height stop, so it opens fully
    // expanded. This state is passed to TapCounterSetup so the buttons can animate the same sheet
    // closed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both composables call viewModel() under the same owner, so they share one
    // SydaTiaViewModel instance.
    val viewModel: SydaTiaViewModel = viewModel()
    
    // A swipe down or a tap on the scrim clears the same two states as the buttons do, but it
    // calls neither saveTapChallenge nor resetChallengeCount, so the chosen count is dropped.
    ModalBottomSheet(
        onDismissRequest = { 
            viewModel.clearSnoozeState()
            viewModel.clearChallengeState()
        },
        sheetState = sheetState
    ) {
        TapCounterSetup(sheetState, model)
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun TapCounterSetup(
    sheetState: SheetState,
    model: TapChallengeState
) {
    val viewModel: SydaTiaViewModel = viewModel()
    // Click handlers are not suspend contexts, so this scope runs the suspending hide() call. The
    // scope belongs to this composable's place in the composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Initialized from the model's saved count
    var count by remember { mutableIntStateOf(model.initialCount) }
    
    // The context is used here to look up the app for the feature check, and later to build and
    // start the subscription intent.
    val context = LocalContext.current
    val app = AppProvider.getApp(context)

    Column {
        // Title
        Text(
            stringResource(R.string.tap_challenge_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = XoAlarmTheme.getShapes()
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            stringResource(R.string.tap_challenge_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = XoAlarmTheme.getShapes(),
            color = MaterialTheme.colorScheme.onSurface
        )

        // slider
        Text(
            stringResource(R.string.tap_count_selection),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp),
            fontFamily = XoAlarmTheme.getShapes()
        )

        // A stop can lie a hair below its whole count (25.999998), so roundToInt() keeps it. The slider
        // only produces counts from 1 to 100.
        Slider(
            value = count.toFloat(),
            onValueChange = { count = it.roundToInt() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 1f..100f,
            steps = 98
        )

        // The summary is formatted with the live count, so it changes as the slider moves;
        // dragging to 25 recomposes it with 25.
        Text(
            stringResource(R.string.tap_count_summary, count),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = XoAlarmTheme.getShapes(),
            textAlign = TextAlign.Center
        )

        // Button row layout
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Reset button if applicable
            if (model.showResetButton) {
                // resetChallengeCount runs at once on click, before the coroutine starts, so the
                // reset is requested even while the sheet is still animating closed.
                TextButton(
                    onClick = {
                        viewModel.resetChallengeCount(model.challengeId)
                        coroutineScope.launch {
                            // hide() suspends until the closing animation ends, so the pause and
                            // the state clears that follow run only once the sheet is hidden.
                            sheetState.hide()
                            // This adds a further 100 ms after the sheet is hidden, before either
                            // state is cleared.
                            delay(100)
                            // Snooze state is cleared before challenge state, the same order used
                            // by onDismissRequest and the Save path.
                            viewModel.clearSnoozeState()
                            viewModel.clearChallengeState()
                        }
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                ) {
                    Text("Reset count")
                }
            }
            
            // The spacer sits outside the showResetButton check, so Save keeps a 16 dp gap on its
            // left even when Reset is hidden. With Arrangement.End, the whole row stays pushed to
            // the right edge.
            Spacer(modifier = Modifier.width(16.dp))
            
            // Save button
            TextButton(
                onClick = { 
                    if (!app.featureHolder.isEnabled(Feature.Puzzles)) {
                        // This path is taken only when Feature.Puzzles is disabled, and the count
                        // is not saved.
                        val intent = SubscriptionActivity.createIntent(
                            context,
                            purchaseRoute = SubscriptionSource.Puzzle
                        )
                        context.startActivity(intent)
                        // Returning from the click lambda here skips saveTapChallenge and the hide
                        // coroutine, so the sheet stays open behind the subscription activity with
                        // the count still set.
                        return@TextButton
                    }
                    viewModel.saveTapChallenge(model.challengeId, count)
                    coroutineScope.launch {
                        // This is the same close sequence as Reset: hide the sheet, wait 100 ms,
                        // then clear snooze and challenge state. saveTapChallenge has already been
                        // called with the current slider count before this starts.
                        sheetState.hide()
                        delay(100)
                        viewModel.clearSnoozeState()
                        viewModel.clearChallengeState()
                    }
                }
            ) {
                Text("Save")
            }
        }
        
        // Keeps the content clear of the navigation bar
        Spacer(
            modifier = Modifier.height(
                pxToDp(
                    WindowInsets.navigationBars.getBottom(LocalDensity.current),
                    LocalContext.current
                ).dp
            )
        )
    }
}
