package bedtime.reminder.compose;

import kotlin.jvm.functions.Function2;

public final class BedtimeReminderComposables {
    public static final BedtimeReminderComposables INSTANCE = new BedtimeReminderComposables();

    /**
     * The key passed here is the same one the lambda body hands to R.p_2.S; change both together.
     */
    public static Function2 lambda1 = Z.c_2.c(-1203285851, false, BedtimeReminderLambda1.INSTANCE);

    public static Function2 lambda2 = Z.c_2.c(-762277256, false, BedtimeReminderLambda2.INSTANCE);

    public static Function2 lambda3 = Z.c_2.c(-1460571866, false, BedtimeReminderLambda3.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
