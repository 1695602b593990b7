/*
 * Supplies the content of an outlined login button as a row-scoped composable lambda. It resolves
 * login_button_login and emits it as plain Text with default styling. Its INSTANCE is wrapped in
 * LoginComposableSingletons under the key it also passes to traceEventStart.
 */
package app.login;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import layout.RowScope;

import material.TextKt;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;

final class OutlinedButtonComposable extends Lambda implements Function3 {

    public static final OutlinedButtonComposable INSTANCE = new OutlinedButtonComposable();

    OutlinedButtonComposable() {
        super(3);
    }

    public final void content(RowScope $this$OutlinedButton, Composer composer, int changed) {
        // The check uses the receiver parameter's name, so a null receiver fails with that name in
        // the exception message.
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // This follows the same skip rule as the other row-content lambdas: the tested flag
        // pattern plus a skipping composer leaves the group untouched.
        if (((changed & 81) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1165997397, changed, -1, "com.quanobex.moonworshipper.features.auth.ComposableSingletons$LoginActivityKt.lambda-6.<anonymous> (LoginActivity.kt:330)");
            }
            // The string is looked up through the composer each time the body runs rather than
            // being cached in the singleton.
            String text = StringResources.stringResource(R.string.login_button_login, composer, 6);
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object $this$OutlinedButton, Object composer, Object changed) {
        // A non-Number third argument fails the cast before content runs.
        content((RowScope) $this$OutlinedButton, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
