/*
 * Holds the Z.c_2.c wrapper around IconSelectionLambda1.INSTANCE with key -1564448034, built once
 * when the class loads and handed out unchanged by its getter.
 */
package app.alarm.ui;

public final class IconSelectionLambdas {
    public static final IconSelectionLambdas INSTANCE = new IconSelectionLambdas();
    public static kotlin.jvm.functions.Function3 iconSelectionLambda1 = Z.c_2.c(-1564448034, false, IconSelectionLambda1.INSTANCE);

    public final kotlin.jvm.functions.Function3 getIconSelectionLambda1() {
        return iconSelectionLambda1;
    }
}
