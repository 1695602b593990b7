/*
 * Holds three composable lambdas, each built once at class load by
 * ComposableLambdaKt.composableLambdaInstance with a fixed key and tracked set to false. They wrap
 * the singleton instances of BedtimeReminderLambda1 to 3, and getters return the first two.
 */
package bedtime.reminder.compose;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BedtimeReminderComposables {
    public static final BedtimeReminderComposables INSTANCE = new BedtimeReminderComposables();

    /**
     * The key passed here is the same one the lambda body hands to ComposerKt.traceEventStart; change both together.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1203285851, false, BedtimeReminderLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-762277256, false, BedtimeReminderLambda2.INSTANCE);

    /**
     * No getter below returns lambda3, so only this public static field exposes it.
     */
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1460571866, false, BedtimeReminderLambda3.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
