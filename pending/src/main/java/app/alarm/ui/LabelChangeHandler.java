package app.alarm.ui;

import R.q0_2;

/**
 * Writes every new field value straight into the shared label state, with no filtering or length
 * check.
 */
final class LabelChangeHandler extends ba.q_2 implements aa.l_2 {
    final q0_2 val$label;

    LabelChangeHandler(q0_2 label) {
        super(1);
        val$label = label;
    }

    public final void onLabelChanged(String it) {
        ba.p_2.g(it, "it");
        AlarmLabelDialogKt.setLabel(val$label, it);
    }

    @Override
    public Object invoke(Object o) {
        onLabelChanged((String) o);
        return O9.A_2.a;
    }
}
