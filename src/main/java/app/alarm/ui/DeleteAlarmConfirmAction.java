/*
 * Zero-argument action, built by the confirm button in DeleteAlarmDialog, that finishes the
 * hosting Activity when the context is one and then asks the AlarmViewModel to delete the captured
 * alarm.
 */
package app.alarm.ui;

import android.app.Activity;
import android.content.Context;

import app.alarm.update.AlarmViewModel;

final class DeleteAlarmConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Context context;
    final AlarmViewModel viewModel;
    final AlarmUiModel alarm;

    DeleteAlarmConfirmAction(Context context, AlarmViewModel alarmViewModel, AlarmUiModel alarm) {
        super(0);
        this.context = context;
        this.viewModel = alarmViewModel;
        this.alarm = alarm;
    }

    public final void confirmDelete() {
        // A context that is not an Activity skips finish() but still reaches deleteAlarm; when
        // finish() does run, it runs first and the delete request follows in the same call.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        viewModel.deleteAlarm(alarm);
    }

    @Override
    public Object invoke() {
        confirmDelete();
        return kotlin.Unit.INSTANCE;
    }
}
