/*
 * Zero-argument action used by the cancel button in DeleteAlarmDialog; it calls cancelDeleteAlarm
 * on the captured AlarmViewModel, passes no alarm, and returns Unit.
 */
package app.alarm.ui;

import app.alarm.update.AlarmViewModel;

final class DeleteAlarmDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AlarmViewModel viewModel;

    DeleteAlarmDismissAction(AlarmViewModel alarmViewModel) {
        super(0);
        viewModel = alarmViewModel;
    }

    public final void dismiss() {
        viewModel.cancelDeleteAlarm();
    }

    @Override
    public Object invoke() {
        dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
