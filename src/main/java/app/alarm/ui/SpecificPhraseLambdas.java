/*
 * Builds five untracked composableLambdaInstance wrappers when the class loads, one for each
 * SpecificPhraseLambda INSTANCE, and exposes each through its own getter. Every caller of a getter
 * gets the same wrapper, and the wrapper's key must match the key its lambda gives
 * traceEventStart.
 */
package app.alarm.ui;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SpecificPhraseLambdas {
    public static final SpecificPhraseLambdas INSTANCE = new SpecificPhraseLambdas();
    /**
     * Each key must equal the key the matching SpecificPhraseLambda class passes to traceEventStart(). Lambdas 1
     * and 2 take three arguments (kotlin.jvm.functions.Function3); lambdas 3 to 5 take two (kotlin.jvm.functions.Function2).
     */
    public static kotlin.jvm.functions.Function3 specificPhraseLambda1 = ComposableLambdaKt.composableLambdaInstance(1654982846, false, SpecificPhraseLambda1.INSTANCE);
    /**
     * specificPhraseLambda1 holds the ok text and specificPhraseLambda2 the row with the Delete
     * icon and delete text; both expect a RowScope receiver.
     */
    public static kotlin.jvm.functions.Function3 specificPhraseLambda2 = ComposableLambdaKt.composableLambdaInstance(-447957221, false, SpecificPhraseLambda2.INSTANCE);
    /**
     * Lambda 3 holds the keyboard icon, and lambdas 4 and 5 hold the same phrase_typing_title
     * text, so choosing 4 or 5 changes only the key used.
     */
    public static kotlin.jvm.functions.Function2 specificPhraseLambda3 = ComposableLambdaKt.composableLambdaInstance(171290692, false, SpecificPhraseLambda3.INSTANCE);
    public static kotlin.jvm.functions.Function2 specificPhraseLambda4 = ComposableLambdaKt.composableLambdaInstance(343704773, false, SpecificPhraseLambda4.INSTANCE);
    public static kotlin.jvm.functions.Function2 specificPhraseLambda5 = ComposableLambdaKt.composableLambdaInstance(1159776214, false, SpecificPhraseLambda5.INSTANCE);

    public final kotlin.jvm.functions.Function3 getSpecificPhraseLambda1() {
        return specificPhraseLambda1;
    }

    public final kotlin.jvm.functions.Function3 getSpecificPhraseLambda2() {
        return specificPhraseLambda2;
    }

    public final kotlin.jvm.functions.Function2 getSpecificPhraseLambda3() {
        return specificPhraseLambda3;
    }

    public final kotlin.jvm.functions.Function2 getSpecificPhraseLambda4() {
        return specificPhraseLambda4;
    }

    public final kotlin.jvm.functions.Function2 getSpecificPhraseLambda5() {
        return specificPhraseLambda5;
    }
}
