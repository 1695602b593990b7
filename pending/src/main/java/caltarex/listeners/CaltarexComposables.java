package caltarex.listeners;

import app.functions.q_2;

public final class CaltarexComposables {
    public static final CaltarexComposables INSTANCE = new CaltarexComposables();

    /**
     * The key matches the one CaltarexLambda1 passes to R.p_2.S.
     */
    public static q_2 lambda1 = Z.c_2.c(-2103814195, false, CaltarexLambda1.INSTANCE);

    public final q_2 getLambda1() {
        return lambda1;
    }
}
