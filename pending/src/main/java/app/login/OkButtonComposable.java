/*
 * Supplies the label of an OK button as row content by emitting a single Text with the literal
 * "OK". LoginComposableSingletons wraps its INSTANCE under the same key passed to traceEventStart.
 */
package app.login;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import layout.RowScope;

import material.TextKt;

import runtime.Composer;
import runtime.ComposerKt;

final class OkButtonComposable extends Lambda implements Function3 {

    public static final OkButtonComposable INSTANCE = new OkButtonComposable();

    OkButtonComposable() {
        super(3);
    }

    public final void content(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // For the tested flag pattern with a skipping composer, the text is not re-emitted on this
        // pass.
        if (((changed & 81) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-688839228, changed, -1, "com.quanobex.moonworshipper.features.auth.ComposableSingletons$LoginActivityKt.lambda-8.<anonymous> (LoginActivity.kt:393)");
            }
            // The label is a literal rather than a string resource, so it is the same in every
            // locale. Unlike the resource-based labels, the call passes 6 instead of 0 as the
            // first flag argument to Text.
            String text = "OK";
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object $this$Button, Object composer, Object changed) {
        // The boxed arguments are cast to the row receiver, the composer and an int before
        // delegating, and Unit is returned to satisfy Function3.
        content((RowScope) $this$Button, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
