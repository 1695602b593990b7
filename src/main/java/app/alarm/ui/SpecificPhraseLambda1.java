/*
 * Three-argument TextButton content lambda that passes the ok string resource to N0_2.b with null
 * and zero for every other argument. SpecificPhraseLambdas wraps the single INSTANCE as
 * specificPhraseLambda1 with key 1654982846.
 */
package app.alarm.ui;

import P.N0_2;
import com.quanobex.moonworshipper.R;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

final class SpecificPhraseLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final SpecificPhraseLambda1 INSTANCE = new SpecificPhraseLambda1();

    SpecificPhraseLambda1() {
        super(3);
    }

    public final void render(RowScope textButton, Composer composer, int changed) {
        // A null receiver fails here, before anything is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // 0x51 = 81 keeps bits 0, 4 and 6. Only 16 with getSkipping() true skips; 17 renders.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 1654982846 is the same number SpecificPhraseLambdas passes to
            // composableLambdaInstance for this class, so both must change together.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1654982846, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-1.<anonymous> (SpecificPhraseDialog.kt:94)");
            }
            // stringResource reads R.string.ok through the composition's resources on each render.
            N0_2.b(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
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
