/*
 * Zero-argument callback that asks the captured AlarmViewModel to clear the captured alarm. The
 * label prompt's dismiss button runs it on click, and the typed text is not saved.
 */
package app.alarm.ui;

import app.alarm.update.AlarmViewModel;

final class DismissAlarmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AlarmViewModel val$viewModel;
    final AlarmUiModel val$alarm;

    DismissAlarmAction(AlarmViewModel viewModel, AlarmUiModel alarm) {
        super(0);
        val$viewModel = viewModel;
        val$alarm = alarm;
    }

    public final void dismiss() {
        val$viewModel.clearCurrentAlarm(val$alarm);
    }

    @Override
    public Object invoke() {
        dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
