/*
 * Holds five shared function objects, built once when the class loads, each made by handing a
 * singleton lambda from this package to Z.c_2.c with an integer key and false. Each key equals the
 * one that lambda passes to R.p_2.S in its own Content, so the two must change together; the
 * getters return the static fields through the shared instance.
 */
package app.alarm.ui;

public final class AlarmDialogsComposables {
    public static final AlarmDialogsComposables instance = new AlarmDialogsComposables();
    public static kotlin.jvm.functions.Function3 lambda1 = Z.c_2.c(1031352823, false, TextButtonLambdaOne.instance);
    public static kotlin.jvm.functions.Function3 lambda2 = Z.c_2.c(-586087627, false, TextButtonLambdaTwo.instance);
    public static kotlin.jvm.functions.Function2 lambda3 = Z.c_2.c(-1990129359, false, IconLambdaOne.instance);
    public static kotlin.jvm.functions.Function2 lambda4 = Z.c_2.c(-651365936, false, TextLambdaOne.instance);
    public static kotlin.jvm.functions.Function2 lambda5 = Z.c_2.c(139496927, false, TextLambdaTwo.instance);

    public final kotlin.jvm.functions.Function3 getLambda1() {
        return lambda1;
    }

    public final kotlin.jvm.functions.Function3 getLambda2() {
        return lambda2;
    }

    public final kotlin.jvm.functions.Function2 getLambda3() {
        return lambda3;
    }

    public final kotlin.jvm.functions.Function2 getLambda4() {
        return lambda4;
    }

    public final kotlin.jvm.functions.Function2 getLambda5() {
        return lambda5;
    }
}
