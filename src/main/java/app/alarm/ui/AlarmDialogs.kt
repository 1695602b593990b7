/*
 * Shows the alarm screen's dialogs and bottom sheets, each driven by a flow on AlarmViewModel or
 * SydaTiaViewModel: a non-null value shows its dialog and a null value hides it. AlarmViewModel
 * drives the obbelia sheet, bedtime reminder, icon, label, delete and wakeup-check sheets, and a
 * date range picker. SydaTiaViewModel drives challenge selection, the per-challenge settings
 * sheets, the barcode label dialog and the phrase typing dialog. A long-lived coroutine also turns
 * each snoozeStateFlow item into a set*Challenge call on SydaTiaViewModel.
 * SpecificBarcodeLabelDialog reads a name for an item and hands it to updateLabel, or calls
 * clearProgress on cancel.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.alarm.update.AlarmViewModel
import app.achievements.model.TapSettings
import app.challenge.setup.BarcodeChallengeSettings
import app.challenge.setup.CaptchaChallengeSettingsBottomSheet
import app.challenge.setup.ChallengeSelectionBottomSheet
import app.challenge.setup.MathChallengeSettingsBottomSheet
import app.challenge.setup.TapCounterChallengeSetupBottomSheet
import app.challenge.setup.TypingChallengeSelectionBottomSheet
import app.sydatia.BarcodeChallengeState
import app.sydatia.CaptchaChallengeState
import app.sydatia.MathChallengeState
import app.sydatia.SydaTiaViewModel
import app.sydatia.TapChallengeState
import app.sydatia.TypingChallengeState
import androidx.compose.runtime.currentComposer
import bedtime.reminder.compose.BedtimeReminderDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.flow.filterNotNull
import org.joda.time.DateTime
import obbelia.ObbeliaAlarmBottomSheet

@Composable
fun AlarmDialogs() {
    val context = LocalContext.current
    // Each collectAsState below starts from null, so nothing is shown until its flow first emits a
    // non-null value.
    val collectedState: AlarmViewModel = viewModel()
    val v: SydaTiaViewModel = viewModel()
    val showObbelia by collectedState.showObbeliaSheet.collectAsState(null)
    // takeIf { it } treats false the same as null, so the obbelia sheet appears only for true.
    val stateCheck =
        showObbelia?.takeIf { it }
    stateCheck?.apply {
        ObbeliaAlarmBottomSheet()
    }

    // The dialog gets the emitted options plus a 24-hour-format flag, which alarmEventSink works
    // out from the current context.
    val uiEventDialog by collectedState.alarmDialogOption.collectAsState(null)
    uiEventDialog?.let { dialogOptions ->
        BedtimeReminderDialog.Show(
            dialogOptions,
            collectedState.alarmEventSink.is24HourFormat(context),
            currentComposer, 0
        )
    }


    val iconAlarm by collectedState.iconSelectionAlarm.collectAsState(null)
    iconAlarm?.let {
        IconSelectionBottomSheet(alarmModel = it)
    }

    val labelAlarm by collectedState.labelDialogAlarm.collectAsState(null)
    labelAlarm?.let {
        // Like the bedtime reminder call, this passes the current composer and 0 directly instead
        // of being called as an ordinary composable.
        AlarmLabelDialogKt.AlarmLabelDialog(it, currentComposer, 0)
    }

    val deleteAlarm by collectedState.deleteDialogAlarm.collectAsState(null)

    deleteAlarm?.let {
        DeleteAlarmDialog.DeleteAlarmDialog(it, currentComposer, 0)
    }

    val wakeupAlarm by collectedState.wakeupCheckAlarm.collectAsState(null)

    wakeupAlarm?.let {
        WakeupCheckBottomSheetKt.WakeupCheckBottomSheet(it, currentComposer, 0)
    }

    // The challenge selection sheet receives the emitted alarm and stays open while the flow holds
    // it.
    val alarm by v.alarmStateFlow.collectAsState(null)

    alarm?.let {
        ChallengeSelectionBottomSheet(it)
    }

    // This uses plain let rather than ?.let, so null reaches the when and falls into else, like
    // any unlisted state type, and no settings sheet is drawn.
    val step by v.challengeStateFlow.collectAsState(null)
    step.let {
        when (it) {
            is MathChallengeState -> {
                MathChallengeSettingsBottomSheet(it)
            }

            is TapChallengeState -> {
                TapCounterChallengeSetupBottomSheet(it)
            }

            is TypingChallengeState -> {
                TypingChallengeSelectionBottomSheet(it)
            }


            is CaptchaChallengeState -> {
                CaptchaChallengeSettingsBottomSheet(it)
            }

            is BarcodeChallengeState -> {
                BarcodeChallengeSettings(it)
            }

            else -> null
        }
    }

    // The emitted value becomes the id that SpecificBarcodeLabelDialog later passes to
    // updateLabel.
    val progress by v.progressStateFlow.collectAsState(null)

    progress?.let {
        SpecificBarcodeLabelDialog(it)
    }

    val pickerMode by v.phraseStateFlow.collectAsState(null)


    // The emitted phrase state is the receiver here and is passed to PhraseTypingDialog along with
    // the context.
    pickerMode?.apply {
        PhraseTypingDialog(context, this)
    }


    val snoozedAlarm by collectedState.snoozedAlarm.collectAsState(null)
    snoozedAlarm?.let {

        // clearDismissedAlarm is called with the snoozed alarm before the picker is built.
        collectedState.clearDismissedAlarm(it)

        // The picker opens at alarmOption's time, its calendar starts today, and
        // DateValidatorPointForward.now() disables every earlier day; DayIndicatorDrawable
        // decorates days using the snoozed alarm.
        val builder = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(stringResource(id = R.string.pick_dates))
            .setTheme(R.style.comp_config_dialog_material_date_picker)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setOpenAt(collectedState.alarmOption.timeInMillis)
                    .setStart(DateTime.now().millis)
                    .setValidator(DateValidatorPointForward.now())
                    .build()
            )
            .setDayViewDecorator(DayIndicatorDrawable(it))
        val picker = builder.build()


        // A range selection is a pair of start and end day timestamps in milliseconds, passed with
        // the alarm to setAlarmTime.
        picker.addOnPositiveButtonClickListener { selection ->
            collectedState.setAlarmTime(it, selection.first!!, selection.second!!)
        }
        (context as FragmentActivity).supportFragmentManager.let { picker.show(it, "date range picker") }
    }

    // The constant key starts this coroutine once when AlarmDialogs enters composition, keeps it
    // across recompositions, and cancels it when AlarmDialogs leaves; filterNotNull skips null
    // emissions.
    LaunchedEffect(null) {

        v.snoozeStateFlow.filterNotNull().collect { alarm ->
            when (alarm.puzzleType) {
                TapSettings.Math -> {
                    v.setMathChallenge(
                        alarm.alarmId,
                        alarm.mathPuzzleDifficultyEnum,
                        alarm.puzzleCount
                    )
                }

                TapSettings.Tap -> {
                    v.setTapChallenge(alarm.alarmId, alarm.puzzleCount)

                }

                TapSettings.Barcode -> {
                    v.setBarcodeChallenge(alarm.alarmId)

                }

                TapSettings.Typing -> {
                    v.setChallengeModel(
                        alarm.alarmId,
                        alarm.challengeModel!!
                    )

                }

                else -> {}
            }

        }
    }
}

@Composable
fun SpecificBarcodeLabelDialog(id: Int) {
    // viewModel() returns the caller's SydaTiaViewModel when both share the same
    // ViewModelStoreOwner. That way clearProgress and updateLabel act on the state that opened
    // this dialog.
    val v: SydaTiaViewModel = viewModel()
    // remember keeps the typed label across recompositions, and it resets to empty each time the
    // dialog enters composition again.
    val labelText = remember {
        mutableStateOf("")
    }
    // A dismiss request from back press or an outside tap calls clearProgress, just like the
    // cancel button. decorFitsSystemWindows false with imePadding lets the dialog rise above the
    // keyboard.
    AlertDialog(onDismissRequest = {
        v.clearProgress()
    }, confirmButton = {
        TextButton(onClick = {
            v.updateLabel(
                id,
                labelText.value
            )
        }) { Text(text = stringResource(id = R.string.got_it)) }
    }, modifier = Modifier.imePadding(), dismissButton = {

        TextButton(onClick = {
            v.clearProgress()
        }) { Text(text = stringResource(id = R.string.cancel)) }

    }, icon = {
        Icon(painter = painterResource(id = R.drawable.ic_barcode), contentDescription = null)
    }, title = {
        Text(text = stringResource(id = R.string.barcode))
    }, text = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.give_your_item_a_name),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The field is controlled: each keystroke is written to labelText, and that value is
            // what the confirm button sends.
            TextField(value = labelText.value, onValueChange = { value ->
                labelText.value = value
            }, label = {
                Text(
                    text = stringResource(id = R.string.label)
                )
            }, singleLine = true)
        }
    }, properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        decorFitsSystemWindows = false
    ))
}
