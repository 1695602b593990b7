/*
 * Two-argument lambda with no scope receiver. It passes the phrase_typing_title string to N0_2.b
 * with null and zero for every other argument. Its body matches SpecificPhraseLambda5 except for
 * the trace key, 343704773 here, which SpecificPhraseLambdas also uses to wrap INSTANCE as
 * specificPhraseLambda4.
 */
package app.alarm.ui;

import P.N0_2;
import com.quanobex.moonworshipper.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

final class SpecificPhraseLambda4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SpecificPhraseLambda4 INSTANCE = new SpecificPhraseLambda4();

    SpecificPhraseLambda4() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        // 0xb = 11 keeps bits 0, 1 and 3. Only 2 with getSkipping() true skips; 3 renders.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Changing 343704773 requires the same change in SpecificPhraseLambdas, where it
                // keys specificPhraseLambda4.
                ComposerKt.traceEventStart(343704773, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-4.<anonymous> (SpecificPhraseDialog.kt:67)");
            }
            // stringResource reads phrase_typing_title through the composition's resources on each
            // render, so the text follows configuration changes.
            N0_2.b(StringResources_androidKt.stringResource(R.string.phrase_typing_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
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
