/*
 * One-argument callback that writes each new text value into the captured MutableState through
 * AlarmLabelDialogKt.setLabel, so the field shows what was just typed.
 */
package app.alarm.ui;

import androidx.compose.runtime.MutableState;

final class LabelChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final MutableState val$label;

    LabelChangeHandler(MutableState label) {
        super(1);
        val$label = label;
    }

    public final void onLabelChanged(String it) {
        // A null argument fails here, before the state is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        AlarmLabelDialogKt.setLabel(val$label, it);
    }

    @Override
    public Object invoke(Object o) {
        onLabelChanged((String) o);
        return kotlin.Unit.INSTANCE;
    }
}
