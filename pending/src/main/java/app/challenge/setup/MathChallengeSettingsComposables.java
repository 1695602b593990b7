/*
 * Holds composable lambda wrappers for two row-scoped button contents used by the math settings,
 * each built once at class initialization and exposed through a getter.
 */
package app.challenge.setup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class MathChallengeSettingsComposables {
    public static final MathChallengeSettingsComposables INSTANCE = new MathChallengeSettingsComposables();
    public static Function3 primaryButton = ComposableLambdaKt.composableLambdaInstance(-395090931, false, MathPrimaryButton.INSTANCE);
    public static Function3 confirmButton = ComposableLambdaKt.composableLambdaInstance(390779592, false, MathConfirmButton.INSTANCE);

    public final Function3 getPrimaryButton() {
        return primaryButton;
    }

    public final Function3 getConfirmButton() {
        return confirmButton;
    }
}
