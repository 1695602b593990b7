/*
 * Two-argument lambda with no scope receiver. It passes the ic_keyboard drawable, loaded through
 * painterResource, to N_2.a, with null as the second argument. SpecificPhraseLambdas wraps
 * INSTANCE as specificPhraseLambda3 with key 171290692.
 */
package app.alarm.ui;

import P.N_2;
import com.quanobex.moonworshipper.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class SpecificPhraseLambda3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SpecificPhraseLambda3 INSTANCE = new SpecificPhraseLambda3();

    SpecificPhraseLambda3() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        // 0xb = 11 keeps bits 0, 1 and 3. Only 2 with getSkipping() true skips; changed = 3 renders.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // 171290692 must stay equal to the key SpecificPhraseLambdas uses for
                // specificPhraseLambda3.
                ComposerKt.traceEventStart(171290692, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-3.<anonymous> (SpecificPhraseDialog.kt:70)");
            }
            // painterResource reads R.drawable.ic_keyboard through the composition's current
            // resources on each render.
            N_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_keyboard, composer, 6), null, null, 0L, composer, 56, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Arguments that are not a Composer and a Number fail the casts with ClassCastException;
        // the int value of the second becomes changed.
        render((Composer) o, ((Number) o1).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
