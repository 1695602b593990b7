/*
 * Composable body that loads the R.drawable.ic_bedtime_dismiss painter and passes it to N_2.a,
 * together with a value read from U_2.a.a(composer, U_2.b).z(). The skip check on the changed
 * flags and the composer comes first, and trace events surround the work only while tracing is in
 * progress.
 */
package bedtime.reminder.compose;

import androidx.compose.ui.res.PainterResources_androidKt;
import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import P.N_2;
import P.U_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class BedtimeReminderLambda2 extends Lambda implements Function2 {
    public static final BedtimeReminderLambda2 INSTANCE = new BedtimeReminderLambda2();

    BedtimeReminderLambda2() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-762277256, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-2.<anonymous> (BedtimeReminderActivity.kt:184)");
        }
        // The value from z() is fetched again on each run that is not skipped, so it matches what
        // U_2.a.a returns for this composer at that time.
        N_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_bedtime_dismiss, composer, 6), null, null, U_2.a.a(composer, U_2.b).z(), composer, 56, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
