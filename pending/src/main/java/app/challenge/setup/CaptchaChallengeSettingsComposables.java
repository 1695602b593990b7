/*
 * Holds composable lambda wrappers for two row-scoped button contents. Each is built once, when
 * the class initializes, by wrapping a Lambda singleton under a fixed key, and callers read it
 * through the matching getter.
 */
package app.challenge.setup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class CaptchaChallengeSettingsComposables {
    public static final CaptchaChallengeSettingsComposables INSTANCE = new CaptchaChallengeSettingsComposables();
    public static Function3 deleteButton = ComposableLambdaKt.composableLambdaInstance(-1129396843, false, CaptchaDeleteButton.INSTANCE);
    public static Function3 confirmButton = ComposableLambdaKt.composableLambdaInstance(1341700410, false, CaptchaConfirmButton.INSTANCE);

    public final Function3 getDeleteButton() {
        return deleteButton;
    }

    public final Function3 getConfirmButton() {
        return confirmButton;
    }
}
