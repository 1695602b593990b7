package app.alarm.ui;

public final class MissingPermissionsLambdas {
    public static final MissingPermissionsLambdas INSTANCE = new MissingPermissionsLambdas();
    /**
     * Key -165113515 must match the key MissingPermissionsLambda1 passes to S().
     */
    public static kotlin.jvm.functions.Function3 missingPermissionsLambda1 = Z.c_2.c(-165113515, false, MissingPermissionsLambda1.INSTANCE);

    public final kotlin.jvm.functions.Function3 getMissingPermissionsLambda1() {
        return missingPermissionsLambda1;
    }
}
