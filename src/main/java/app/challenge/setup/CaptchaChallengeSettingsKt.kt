/*
 * Shows a modal bottom sheet for setting up an alarm's captcha typing challenge. Its three sliders
 * set how many captchas there are, a PasswordComplexity level, and how many characters each
 * captcha has, and a sample string built from the current settings is shown below them. The outer
 * composable hosts the sheet and clears the view model's snooze and challenge state when the sheet
 * is dismissed. The inner composable keeps the slider values in local state and writes to the view
 * model only when Save or Delete is pressed. Each button first saves or removes the challenge,
 * then hides the sheet, waits 100 ms and clears the same two states, in that order.
 */
package app.challenge.setup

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm.helpers.PasswordComplexity
import app.alarm.helpers.PasswordGenerator
import app.features.Feature
import app.sydatia.CaptchaChallengeState
import app.sydatia.SydaTiaViewModel
import app.theme.appFontFamily
import app.utils.app
import app.utils.pxToDp
import analytics.events.SubscriptionEvent.SubscriptionSource
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dismissing the sheet without pressing a button saves nothing: the slider values are dropped and
 * only the snooze and challenge states are cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaptchaChallengeSettingsBottomSheet(model: CaptchaChallengeState) {
    // With skipPartiallyExpanded set, the sheet opens at full height, so the hide() calls in the
    // buttons take it straight from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is present. The same
    // owner with the default key yields the same SydaTiaViewModel instance that the inner
    // composable obtains.
    val viewModel: SydaTiaViewModel = viewModel(
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    )
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearSnoozeState()
            viewModel.clearChallengeState()
        },
        sheetState = sheetState,
    ) {
        // The sheet state is passed down so the buttons can animate the sheet closed before they
        // clear the view model state.
        CaptchaChallengeSettings(sheetState, model)
    }
}

/**
 * Holds the editable settings and the actions that commit them, and reads the model only to seed
 * its state and to get the alarm id and the canDelete flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CaptchaChallengeSettings(sheetState: SheetState, model: CaptchaChallengeState) {
    val viewModel: SydaTiaViewModel = viewModel(
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    )
    // This scope is cancelled when the composable leaves composition, so the hide-then-clear
    // coroutines started by the buttons run only while it stays composed.
    val scope = rememberCoroutineScope()
    // The un-keyed remember takes the model's values only on first composition. If a different
    // model arrives while this is shown, the sliders keep the earlier values.
    // Here length is how many captchas (the challenge's count) and count how many characters each
    // has (the challenge's length).
    var length by remember { mutableIntStateOf(model.count) }
    var count by remember { mutableIntStateOf(model.length) }
    // Holds a PasswordComplexity entry, and the difficulty slider reads and writes its ordinal.
    var difficulty by remember { mutableStateOf(model.difficulty) }
    val context = LocalContext.current
    // The app object is used only by Save, to check whether the Puzzles feature is unlocked.
    val app = context.app()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.puzzle_setup_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.puzzle_setup_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
        )
        Text(
            text = stringResource(id = R.string.setup_puzzles),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp),
            fontFamily = appFontFamily,
        )
        // A range of 1..10 with 8 steps gives ten stops, one for each integer, and roundToInt
        // snaps the float the slider reports, so 3.4 stores 3 and 3.6 stores 4.
        Slider(
            value = length.toFloat(),
            onValueChange = { newValue ->
                length = newValue.roundToInt()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 1f..10f,
            steps = 8,
        )
        // The hint is formatted with the current number of captchas, so it updates as the first
        // slider moves.
        Text(
            text = stringResource(id = R.string.setup_puzzles_hint, length),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
        )
        Text(
            text = stringResource(id = R.string.setup_puzzles_difficulty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            fontFamily = appFontFamily,
        )
        // The slider works on ordinals from 0 to entries.size - 1 and has 3 steps, which gives
        // five stops. toInt truncates the reported value, so 2.0 selects the entry whose ordinal
        // is 2, and first() returns that entry.
        Slider(
            value = difficulty.ordinal.toFloat(),
            onValueChange = { newValue -> difficulty = PasswordComplexity.entries.first { it.ordinal == newValue.toInt() } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 0f..(PasswordComplexity.entries.size - 1).toFloat(),
            steps = 3,
        )
        // SpaceBetween puts the low and high labels under the two ends of the difficulty slider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = R.string.difficulty_low),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
            Text(
                text = stringResource(id = R.string.difficulty_high),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        }
        Text(
            text = "Captcha Length",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            fontFamily = appFontFamily,
        )
        // Count, clamped to 4..16 and rounded by roundToInt, is what the preview generator and the
        // saved challenge both receive.
        Slider(
            value = count.toFloat(),
            onValueChange = { newValue -> count = newValue.roundToInt() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 4f..16f,
            steps = 11,
        )
        // These min and max labels sit under the two ends of the character-count slider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = R.string.captcha_length_min),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
            Text(
                text = stringResource(id = R.string.captcha_length_max),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        }
        // derivedStateOf reads count and difficulty through their state delegates, so it
        // regenerates the sample whenever either slider changes. For example, moving count from 8
        // to 9 gives a new 9-character string. The un-keyed remember keeps a single derived-state
        // object across recompositions.
        val password = remember {
            derivedStateOf {
                PasswordGenerator.instance.generate(count, difficulty)
            }
        }
        // Reading password.value here subscribes this Text to the derived state, so only a change
        // in the generated sample redraws it.
        Text(
            text = stringResource(id = R.string.setup_puzzles_summary, password.value),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // The Delete button is shown only when the model allows deletion, and its Spacer stays
            // in place either way.
            if (model.canDelete) {
                // removeChallenge runs at once on click, before the sheet starts to animate away.
                // The state clearing waits until the hide animation is over.
                TextButton(
                    onClick = {
                        viewModel.removeChallenge(model.id)
                        scope.launch {
                            sheetState.hide()
                            // hide() suspends until the animation ends, so this pause adds 100 ms
                            // more before the snooze and challenge states are cleared.
                            delay(100)
                            viewModel.clearSnoozeState()
                            viewModel.clearChallengeState()
                        }
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                    content = { Text(text = stringResource(id = R.string.delete)) },
                )
            }
            // This fixed 16 dp gap separates Delete from Save and is kept even when Delete is not
            // shown.
            Spacer(modifier = Modifier.width(16.dp))
            TextButton(
                onClick = {
                    if (!app.featureHolder.isUnlocked(Feature.Puzzles)) {
                        // When Puzzles is locked, the subscription screen opens with the Puzzle
                        // source and the handler returns. Nothing is saved, the sheet stays open
                        // and the slider values are kept.
                        context.startActivity(SubscriptionActivity.createIntent(context, SubscriptionSource.Puzzle))
                        return@TextButton
                    }
                    viewModel.saveTypingChallengeWithComplexity(
                        alarmId = model.id,
                        length = count,
                        count = length,
                        complexity = difficulty,
                    )
                    scope.launch {
                        // Save follows the same order as Delete: the challenge is stored first,
                        // then the sheet hides, then after a 100 ms pause both states are cleared.
                        sheetState.hide()
                        delay(100)
                        viewModel.clearSnoozeState()
                        viewModel.clearChallengeState()
                    }
                },
                content = { Text(text = stringResource(id = R.string.save)) },
            )
        }
        // Leaves room for the navigation bar below the sheet content.
        Spacer(
            modifier = Modifier.height(
                pxToDp(
                    WindowInsets.navigationBars.getBottom(LocalDensity.current),
                    context,
                ).dp,
            ),
        )
    }
}
