/*
 * Zero-argument callback that reads the current text from the captured state and passes it, with
 * the captured alarm, to AlarmViewModel.updateAlarmLabel.
 */
package app.alarm.ui;

import androidx.compose.runtime.MutableState;

import app.alarm.update.AlarmViewModel;

final class SaveLabelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AlarmViewModel val$viewModel;
    final AlarmUiModel val$alarm;
    final MutableState val$label;

    SaveLabelAction(AlarmViewModel viewModel, AlarmUiModel alarm, MutableState label) {
        super(0);
        val$viewModel = viewModel;
        val$alarm = alarm;
        val$label = label;
    }

    public final void saveLabel() {
        // The text is read at call time, so the latest typed value is saved, not the value present
        // when this action was built.
        val$viewModel.updateAlarmLabel(val$alarm, AlarmLabelDialogKt.getLabel(val$label));
    }

    @Override
    public Object invoke() {
        saveLabel();
        return kotlin.Unit.INSTANCE;
    }
}
