/*
 * Creates one untracked composableLambdaInstance around MissingPermissionsLambda1.INSTANCE when
 * the class loads, and returns it from a getter, so every caller shares the same wrapper.
 */
package app.alarm.ui;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MissingPermissionsLambdas {
    public static final MissingPermissionsLambdas INSTANCE = new MissingPermissionsLambdas();
    /**
     * Key -165113515 must match the key MissingPermissionsLambda1 passes to traceEventStart().
     */
    public static kotlin.jvm.functions.Function3 missingPermissionsLambda1 = ComposableLambdaKt.composableLambdaInstance(-165113515, false, MissingPermissionsLambda1.INSTANCE);

    public final kotlin.jvm.functions.Function3 getMissingPermissionsLambda1() {
        return missingPermissionsLambda1;
    }
}
