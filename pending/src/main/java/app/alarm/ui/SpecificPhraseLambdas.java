package app.alarm.ui;

public final class SpecificPhraseLambdas {
    public static final SpecificPhraseLambdas INSTANCE = new SpecificPhraseLambdas();
    /**
     * Each key must equal the key the matching SpecificPhraseLambda class passes to S(). Lambdas 1
     * and 2 take three arguments (aa.q_2); lambdas 3 to 5 take two (aa.p_2).
     */
    public static aa.q_2 specificPhraseLambda1 = Z.c_2.c(1654982846, false, SpecificPhraseLambda1.INSTANCE);
    public static aa.q_2 specificPhraseLambda2 = Z.c_2.c(-447957221, false, SpecificPhraseLambda2.INSTANCE);
    public static aa.p_2 specificPhraseLambda3 = Z.c_2.c(171290692, false, SpecificPhraseLambda3.INSTANCE);
    public static aa.p_2 specificPhraseLambda4 = Z.c_2.c(343704773, false, SpecificPhraseLambda4.INSTANCE);
    public static aa.p_2 specificPhraseLambda5 = Z.c_2.c(1159776214, false, SpecificPhraseLambda5.INSTANCE);

    public final aa.q_2 getSpecificPhraseLambda1() {
        return specificPhraseLambda1;
    }

    public final aa.q_2 getSpecificPhraseLambda2() {
        return specificPhraseLambda2;
    }

    public final aa.p_2 getSpecificPhraseLambda3() {
        return specificPhraseLambda3;
    }

    public final aa.p_2 getSpecificPhraseLambda4() {
        return specificPhraseLambda4;
    }

    public final aa.p_2 getSpecificPhraseLambda5() {
        return specificPhraseLambda5;
    }
}
