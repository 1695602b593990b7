/*
 * Shows a modal bottom sheet where the user picks a math challenge's position and difficulty,
 * previews a sample problem, and then saves or removes the challenge through SydaTiaViewModel.
 * MathChallengeSettingsBottomSheet owns the sheet state and passes it to SettingsBody, whose
 * buttons call the view model and then hide the sheet in a coroutine. Slider choices live in local
 * Compose state seeded from the MathChallengeState and reach the view model only when Confirm
 * saves them. Each path that closes the sheet (confirm, delete or dismissal) ends with
 * clearSnoozeState followed by clearChallengeState. Confirm first checks the Puzzles feature and
 * opens the subscription screen instead when it is off.
 */
package app.challenge.setup

import analytics.events.SubscriptionEvent
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import app.alarm.helpers.PuzzleQuestion
import helpers.DifficultyHelper.Difficulty
import app.sydatia.MathChallengeState
import app.sydatia.SydaTiaViewModel
import app.theme.appFontFamily
import app.utils.AppProvider
import app.utils.pxToDp
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the sheet content from the given state. The sliders edit only local state, so nothing
 * reaches the view model until Delete or Confirm is pressed. Both buttons hide the sheet through
 * the sheetState they receive, the one owned by MathChallengeSettingsBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsBody(sheetState: SheetState, model: MathChallengeState) {
    val sydaTiaViewModel: SydaTiaViewModel = viewModel()
    // Tied to this composition, so a hide coroutine still running is cancelled if SettingsBody
    // leaves composition.
    val scope = rememberCoroutineScope()
    // remember has no keys, so this is seeded from model.position once; a different model passed
    // in later does not reset it.
    val position = remember { mutableIntStateOf(model.position) }
    // Kept in step with selectedDifficulty by the difficulty slider's onValueChange; both must
    // change together for the preview and the saved value to agree.
    val difficultyIndex = remember { mutableIntStateOf(model.difficulty.ordinal) }
    // Resolves the ordinal to its entry, for example ordinal 2 gives the third Difficulty entry,
    // the same lookup the slider repeats on each move.
    val selectedDifficulty = remember {
        mutableStateOf(Difficulty.entries.first { it.ordinal == difficultyIndex.intValue })
    }
    // Built anew on every recomposition from the current difficulty, so moving either slider
    // creates a fresh PuzzleQuestion for the preview below.
    val mathProblem = PuzzleQuestion(selectedDifficulty.value)
    val context = LocalContext.current
    // Read here because the Confirm handler needs featureHolder outside of composition.
    val app = AppProvider.get(context)
    Column {
        Text(
            text = stringResource(R.string.math_challenge),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.position_selection_label),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp)
        )
        Text(
            text = stringResource(id = R.string.position_text),
            fontFamily = appFontFamily,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp)
        )
        // The position is the slider value rounded with roundToInt() (a stop can lie a hair below its
        // whole number, 15.999999), so it stays between 1 and 30 inclusive.
        Slider(
            position.intValue.toFloat(),
            onValueChange = {
                position.intValue = it.roundToInt()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 1f..30f,
            steps = 28
        )
        // Formats the chosen position together with the label of the selected difficulty. Both
        // come from state, so the text follows the sliders as they move.
        Text(
            text = stringResource(
                id = R.string.problem_position_number,
                position.intValue,
                stringResource(selectedDifficulty.value.labelRes)
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        )

        Text(
            text = stringResource(id = R.string.difficulty_selection),
            fontFamily = appFontFamily,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp)
        )
        // The slider value is rounded with roundToInt() and matched to the MathDifficulty of that
        // ordinal. first() throws NoSuchElementException if no entry has that ordinal, so the top
        // of valueRange must stay below Difficulty.entries.size.
        Slider(
            difficultyIndex.intValue.toFloat(),
            onValueChange = {
                difficultyIndex.intValue = it.roundToInt()
                selectedDifficulty.value =
                    Difficulty.entries.first { it.ordinal == difficultyIndex.intValue }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 0f..4f,
            steps = 3
        )

        // SpaceBetween puts the min label under the left end and the max label under the right end
        // of the difficulty slider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.difficulty_min_label),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            Text(
                text = stringResource(id = R.string.difficulty_max_label),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }

        // Shows the text of the PuzzleQuestion built above as a sample of the chosen difficulty.
        Text(
            text = stringResource(R.string.current_value_selection, mathProblem.text),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp)
        )

        // Arrangement.End keeps the buttons right-aligned, so Confirm stays in the same place
        // whether or not Delete is shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // An existing challenge can be removed here, as the captcha sheet's Delete does.
            if (model.showSave) {
                // Removes the challenge at once, then hides and clears in the same order as
                // Confirm.
                TextButton(
                    onClick = {
                        sydaTiaViewModel.removeChallenge(model.id)
                        scope.launch {
                            sheetState.hide()
                            // Let the sheet finish closing before clearing the state
                            delay(100)
                            sydaTiaViewModel.clearSnoozeState()
                            // Runs after clearSnoozeState, the same order used by Confirm and by
                            // the sheet's dismiss handler.
                            sydaTiaViewModel.clearChallengeState()
                        }
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                ) {
                    Text(text = stringResource(id = R.string.delete))
                }
            }

            // Always laid out, so the gap is left before Confirm even when Delete is hidden.
            Spacer(modifier = Modifier.width(16.dp))

            // With the Puzzles feature off, the subscription screen opens and the handler returns
            // early. Nothing is saved, and the sheet stays open with its current choices.
            TextButton(onClick = {
                if (app.featureHolder.isEnabled(Feature.Puzzles).not()) {
                    // Uses the composable's context; if that context is not an Activity, starting
                    // an activity this way needs a new-task flag that this intent may not carry.
                    context.startActivity(
                        SubscriptionActivity.createIntent(context, SubscriptionEvent.SubscriptionSource.Puzzle)
                    )
                    return@TextButton
                }

                sydaTiaViewModel.saveMathChallenge(
                    model.id,
                    selectedDifficulty.value,
                    position.intValue,
                )
                scope.launch {
                    // hide suspends until the sheet's closing animation ends, and only then does
                    // the delay begin.
                    sheetState.hide()
                    // Let the sheet finish closing before clearing the state
                    delay(100)
                    sydaTiaViewModel.clearSnoozeState()
                    sydaTiaViewModel.clearChallengeState()
                }
            }) {
                Text(text = stringResource(id = R.string.confirm))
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

/**
 * Public entry point for the sheet. It resolves the view model, owns the sheet state and clears
 * the view model's states when the user dismisses the sheet outside the buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MathChallengeSettingsBottomSheet(model: MathChallengeState) {
    // skipPartiallyExpanded makes the sheet open fully expanded and skip the half-open stop, so a
    // single hide() closes it.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val viewModel: SydaTiaViewModel = viewModel()
    // onDismissRequest runs for swipe-down, scrim taps or back presses, and clears the same two
    // states the buttons clear after hiding.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearSnoozeState()
            viewModel.clearChallengeState()
        },
        sheetState = sheetState
    ) {
        // The same sheetState goes into the body so its buttons can animate this sheet closed.
        SettingsBody(sheetState = sheetState, model = model)
    }
}
