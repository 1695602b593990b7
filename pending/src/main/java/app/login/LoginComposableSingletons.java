/*
 * Holds the shared composable lambdas of the login screen. Each of the nine static fields wraps
 * one content class's INSTANCE with ComposableLambdas.composableLambda, using the same key that
 * class passes to traceEventStart. Four fields are Function2, taking only the composer and the
 * flags, for plain text blocks; five are Function3 with a row receiver, for button content. The
 * getters return the current field values, which are built during class initialisation.
 */
package app.login;

import app.compose.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable lambda instances for the login screen
public final class LoginComposableSingletons {

    /**
     * A singleton instance lets the getters be called as instance methods, while the data itself
     * stays in static fields.
     */
    public static final LoginComposableSingletons INSTANCE = new LoginComposableSingletons();

    /**
     * Each key here equals the one the wrapped class passes to traceEventStart; here both are
     * 574527922. Keep the two in step when editing either.
     */
    public static Function2 headerComposable = ComposableLambdas.composableLambda(574527922, false, HeaderTextComposable.INSTANCE);

    public static Function2 subtitleComposable = ComposableLambdas.composableLambda(670485421, false, SubtitleComposable.INSTANCE);

    public static Function2 signInComposable = ComposableLambdas.composableLambda(-626085418, false, SignInComposable.INSTANCE);

    /**
     * This is the first of the five Function3 fields; each receives a RowScope receiver and
     * supplies the inside of a button.
     */
    public static Function3 textButtonComposable = ComposableLambdas.composableLambda(325022442, false, TextButtonComposable.INSTANCE);

    public static Function3 buttonComposable = ComposableLambdas.composableLambda(-2061328489, false, ButtonComposable.INSTANCE);

    public static Function3 outlinedButtonComposable = ComposableLambdas.composableLambda(1165997397, false, OutlinedButtonComposable.INSTANCE);

    public static Function3 iconButtonComposable = ComposableLambdas.composableLambda(-1674235072, false, IconButtonComposable.INSTANCE);

    public static Function3 okButtonComposable = ComposableLambdas.composableLambda(-688839228, false, OkButtonComposable.INSTANCE);

    public static Function2 footerComposable = ComposableLambdas.composableLambda(1010241752, false, FooterComposable.INSTANCE);

    /**
     * Each getter reads its static field directly, so it returns whatever value the field holds at
     * call time.
     */
    public final Function2 getHeaderComposable() {
        return headerComposable;
    }

    public final Function2 getSubtitleComposable() {
        return subtitleComposable;
    }

    public final Function2 getSignInComposable() {
        return signInComposable;
    }

    public final Function3 getTextButtonComposable() {
        return textButtonComposable;
    }

    public final Function3 getButtonComposable() {
        return buttonComposable;
    }

    public final Function3 getOutlinedButtonComposable() {
        return outlinedButtonComposable;
    }

    public final Function3 getIconButtonComposable() {
        return iconButtonComposable;
    }

    public final Function3 getOkButtonComposable() {
        return okButtonComposable;
    }

    public final Function2 getFooterComposable() {
        return footerComposable;
    }
}
