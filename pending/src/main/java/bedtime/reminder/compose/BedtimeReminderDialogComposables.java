package bedtime.reminder.compose;

import app.functions.p_2;
import app.functions.q_2;

public final class BedtimeReminderDialogComposables {
    public static final BedtimeReminderDialogComposables INSTANCE = new BedtimeReminderDialogComposables();

    /**
     * Keys must stay equal to the ones each lambda passes to R.p_2.S.
     */
    public static q_2 lambda1 = Z.c_2.c(-661874372, false, BedtimeReminderDialogLambda1.INSTANCE);

    public static q_2 lambda2 = Z.c_2.c(1437864058, false, BedtimeReminderDialogLambda2.INSTANCE);

    /**
     * lambda3 and lambda4 take two arguments and are typed p_2; the others take three and are
     * typed q_2.
     */
    public static p_2 lambda3 = Z.c_2.c(588309110, false, BedtimeReminderDialogLambda3.INSTANCE);

    public static p_2 lambda4 = Z.c_2.c(1638178325, false, BedtimeReminderDialogLambda4.INSTANCE);

    public static q_2 lambda5 = Z.c_2.c(910589005, false, BedtimeReminderDialogLambda5.INSTANCE);

    public final q_2 getLambda1() {
        return lambda1;
    }

    public final q_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final q_2 getLambda5() {
        return lambda5;
    }
}
