/*
 * Shows a bottom sheet for setting an alarm a chosen number of minutes from now. It holds a title,
 * a slider over fixed minute options, a banner and a button. On click the button either opens the
 * subscription screen or saves the timestamp asynchronously. AlarmSetCallback then takes over: it
 * sets the alarm, hides the sheet through the shared SheetState and clears the editing flag.
 * Closing the sheet any other way clears the same flag through onDismissRequest.
 */
package obbelia

import alarm.ui.ObbeliaAdmobBanner
import analytics.events.SubscriptionEvent.SubscriptionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm.update.AlarmViewModel
import app.features.Feature
import logging.Log
import app.prefs.store.ObbeliaAlarmTimestampEntry
import app.theme.appFontFamily
import app.utils.AppProvider
import app.utils.pxToDp
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Holds the sheet's body; it takes the sheet's state so that a finished save can hide the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(sheetState: SheetState) {
    // These strings are shown to the user, while sheetOptions holds the same values as numbers in
    // the same order. One index therefore picks both the label and the minutes.
    val options = arrayOf("5", "10", "15", "20", "30", "45", "60", "75", "90", "120")

    val sheetOptions = options.map { it.toInt() }.toMutableList()
    val viewModel: AlarmViewModel = viewModel()

    val scope = rememberCoroutineScope()
    // The slider starts at the index of 20, which is 3. The value 20 must stay in options, because
    // indexOf would give -1 and options[-1] would throw.
    var selectedOptionIndex by remember { mutableIntStateOf(sheetOptions.indexOf(20)) }
    // Holds the banner box's width in pixels; it stays 0 until the box is first placed.
    var sliverViewValue by remember { mutableFloatStateOf(0f) }

    val context = LocalContext.current
    val app = AppProvider.getApp(context)

    // Bottom padding equals the navigation bar inset, turned from pixels to dp, so the button sits
    // above the system bar.
    Column(modifier = Modifier
        .padding(
            bottom = pxToDp(
                WindowInsets.navigationBars.getBottom(LocalDensity.current),
                LocalContext.current
            ).dp
        )) {
        Text(
            text = stringResource(R.string.obbelia_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.obbelia_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
        )
        // The slider holds an index into the options (0 to 9), not minutes. roundToInt() reads a
        // stop that lies a hair below its whole number as that number.
        Slider(
            value = selectedOptionIndex.toFloat(),
            onValueChange = { position ->
                selectedOptionIndex = position.roundToInt()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            valueRange = 0f..(sheetOptions.size - 1).toFloat(),
            steps = sheetOptions.size - 2,
        )
        // The slider above uses steps = size - 2, which is 8 for 10 options. With its two ends
        // that gives 10 stops, 0 to 9, so the index always fits both lists. For example, index 3
        // shows "20".
        Text(
            text = stringResource(
                R.string.obbelia_slider_description,
                options[selectedOptionIndex]
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
        )
        // The banner box takes the width the button leaves free, with the button pushed to the
        // end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the box is placed, its width is stored in pixels. That state change recomposes
            // the box with a known width.
            Box(modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f)
                .onPlaced { layoutCoordinates ->
                    Log.d("onPlaced: ${layoutCoordinates.size.width}")
                    sliverViewValue = layoutCoordinates.size.width.toFloat()
                }) {
                // The banner is only composed once the width is known. The width is turned into dp
                // with the current density.
                if (sliverViewValue > 0) {
                    ObbeliaAdmobBanner(with(LocalDensity.current) { sliverViewValue.toDp() })
                }
            }
            // On click the alarm time is now plus the chosen minutes. For example, index 3 gives
            // 20 minutes, or 1,200,000 ms, measured at the click and not when the save ends.
            Button(
                onClick = {
                    val alarmInMillis =
                        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(
                            sheetOptions[selectedOptionIndex].toLong()
                        )
                    if (app.purchaseManager.obbeliaPaywall && !app.featureHolder.hasFeature(
                            Feature.Obbelia
                        )
                    ) {
                        // The paywall is on and the feature is missing, so nothing is saved and
                        // the sheet stays open.
                        context.startActivity(
                            SubscriptionActivity.createIntent(
                                context,
                                SubscriptionSource.Obbelia
                            )
                        )
                    } else {
                        val preferenceManager =
                            app.preferences

                        // The save runs asynchronously. Setting the alarm, hiding the sheet and
                        // refreshing the widget wait for AlarmSetCallback.onComplete.
                        preferenceManager.saveAsync(
                            ObbeliaAlarmTimestampEntry(alarmInMillis),
                            AlarmSetCallback(
                                viewModel,
                                alarmInMillis,
                                scope,
                                context,
                                sheetState,
                            )
                        )
                    }
                },
            ) {

            }
        }
    }
}

/**
 * This is the public entry point; it wraps Content in a modal sheet and shares its state with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObbeliaAlarmBottomSheet() {
    // With skipPartiallyExpanded set, the sheet has no half-open state, so hide() takes it
    // straight from fully open to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val viewModel: AlarmViewModel = viewModel()

    // A swipe or tap outside clears the editing flag without saving, just as the save callback
    // clears it after hiding.
    ModalBottomSheet(onDismissRequest = {
        viewModel.clearEditingFlag()
    }, sheetState = sheetState) {
        Content(sheetState)
    }
}
