package app.alarm.ui;

import R.q0_2;

import app.alarm.update.AlarmViewModel;

/**
 * Confirm action. Saves the label state's current text to the alarm, with no trimming, so an empty
 * field is saved as "".
 */
final class SaveLabelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AlarmViewModel val$viewModel;
    final Alarm val$alarm;
    final q0_2 val$label;

    SaveLabelAction(AlarmViewModel viewModel, Alarm alarm, q0_2 label) {
        super(0);
        val$viewModel = viewModel;
        val$alarm = alarm;
        val$label = label;
    }

    public final void saveLabel() {
        val$viewModel.updateAlarmLabel(val$alarm, AlarmLabelDialogKt.getLabel(val$label));
    }

    @Override
    public Object c() {
        saveLabel();
        return kotlin.Unit.INSTANCE;
    }
}
