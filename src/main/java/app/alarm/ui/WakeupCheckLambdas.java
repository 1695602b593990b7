/*
 * Creates one untracked composableLambdaInstance around WakeupCheckLambda1.INSTANCE when the class
 * loads, and returns that same wrapper from its getter, so every caller shares it.
 */
package app.alarm.ui;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WakeupCheckLambdas {
    public static final WakeupCheckLambdas INSTANCE = new WakeupCheckLambdas();
    /**
     * Key 1760571994 must match the key WakeupCheckLambda1 passes to traceEventStart().
     */
    public static kotlin.jvm.functions.Function3 wakeupCheckLambda1 = ComposableLambdaKt.composableLambdaInstance(1760571994, false, WakeupCheckLambda1.INSTANCE);

    public final kotlin.jvm.functions.Function3 getWakeupCheckLambda1() {
        return wakeupCheckLambda1;
    }
}
