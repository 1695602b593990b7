package app.alarm.ui;

import app.alarm.update.AlarmViewModel;

final class DeleteAlarmDismissAction extends ba.q_2 implements aa.a_2 {
    final AlarmViewModel viewModel;

    DeleteAlarmDismissAction(AlarmViewModel alarmViewModel) {
        super(0);
        viewModel = alarmViewModel;
    }

    /**
     * Calls cancelDeleteAlarm without the alarm, unlike the onDeleteDialogDismissed call made when
     * the dialog is dismissed.
     */
    public final void dismiss() {
        viewModel.cancelDeleteAlarm();
    }

    @Override
    public Object c() {
        dismiss();
        return O9.A_2.a;
    }
}
