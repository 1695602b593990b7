/*
 * Three-argument content lambda whose receiver is checked under the name FilledTonalButton. It
 * passes the review_permissions string to N0_2.b together with F() from U_2.a.a(composer, U_2.b),
 * and every other argument is null or zero. MissingPermissionsLambdas wraps the single INSTANCE
 * with key -165113515.
 */
package app.alarm.ui;

import P.N0_2;
import com.quanobex.moonworshipper.R;
import P.U_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

final class MissingPermissionsLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final MissingPermissionsLambda1 INSTANCE = new MissingPermissionsLambda1();

    MissingPermissionsLambda1() {
        super(3);
    }

    public final void render(RowScope rowScope, Composer composer, int changed) {
        // A null RowScope fails here, before anything is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$FilledTonalButton");
        // Mask 0x51 = 81: only a masked value of 16 with getSkipping() true skips through skipToGroupEnd(). Any other
        // value renders.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace key -165113515 must stay equal to the key in MissingPermissionsLambdas;
            // traceEventEnd() below closes this trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-165113515, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$MissingPermissionsItemComposableKt.lambda-1.<anonymous> (MissingPermissionsItemComposable.kt:97)");
            }
            // stringResource resolves the text through the composition's current resources on
            // every render, so the text follows configuration changes such as locale.
            N0_2.b(StringResources_androidKt.stringResource(R.string.review_permissions, composer, 6), null, U_2.a.a(composer, U_2.b).F(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Arguments that are not a RowScope, a Composer and a Number fail the casts with
        // ClassCastException.
        render((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
