/*
 * Receiverless composable lambda that emits one default-styled Text from the login_label_no_ads_2
 * string resource. LoginComposableSingletons exposes it as signInComposable, keyed with the value
 * also passed to traceEventStart.
 */
package app.login;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import material.TextKt;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;

final class SignInComposable extends Lambda implements Function2 {

    public static final SignInComposable INSTANCE = new SignInComposable();

    SignInComposable() {
        // Arity 2 covers the composer and the int change flags that invoke forwards to content.
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Skips when the masked flags match the tested value and the composer allows it; otherwise
        // it traces, resolves the string and draws it.
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-626085418, changed, -1, "com.quanobex.moonworshipper.features.auth.ComposableSingletons$LoginActivityKt.lambda-3.<anonymous> (LoginActivity.kt:216)");
            }
            String text = StringResources.stringResource(R.string.login_label_no_ads_2, composer, 6);
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the boxed arguments and returns Unit so the object fits Function2.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
