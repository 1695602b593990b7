package app.alarm.ui;

public final class WakeupCheckLambdas {
    public static final WakeupCheckLambdas INSTANCE = new WakeupCheckLambdas();
    /**
     * Key 1760571994 must match the key WakeupCheckLambda1 passes to S().
     */
    public static kotlin.jvm.functions.Function3 wakeupCheckLambda1 = Z.c_2.c(1760571994, false, WakeupCheckLambda1.INSTANCE);

    public final kotlin.jvm.functions.Function3 getWakeupCheckLambda1() {
        return wakeupCheckLambda1;
    }
}
