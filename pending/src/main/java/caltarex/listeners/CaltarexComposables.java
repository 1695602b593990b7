package caltarex.listeners;

import kotlin.jvm.functions.Function3;

public final class CaltarexComposables {
    public static final CaltarexComposables INSTANCE = new CaltarexComposables();

    /**
     * The key matches the one CaltarexLambda1 passes to R.p_2.S.
     */
    public static Function3 lambda1 = Z.c_2.c(-2103814195, false, CaltarexLambda1.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
