/*
 * Creates, once at class load, the single untracked composable lambda that wraps
 * CaltarexLambda1.INSTANCE, and exposes it both as a public static field and through getLambda1.
 */
package caltarex.listeners;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class CaltarexComposables {
    public static final CaltarexComposables INSTANCE = new CaltarexComposables();

    /**
     * The key matches the one CaltarexLambda1 passes to ComposerKt.traceEventStart.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-2103814195, false, CaltarexLambda1.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
