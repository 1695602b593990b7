/*
 * Provides a two-argument composable body with no receiver. content skips when (changed & 11) == 2
 * and the composer is skipping. Otherwise it loads the R.drawable.ic_section_active painter and
 * passes it to N_2.a, with trace events bracketing the work only while a trace is running.
 */
package bedtime.reminder.compose;

import androidx.compose.ui.res.PainterResources_androidKt;
import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import P.N_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class BedtimeReminderDialogLambda3 extends Lambda implements Function2 {
    public static final BedtimeReminderDialogLambda3 INSTANCE = new BedtimeReminderDialogLambda3();

    BedtimeReminderDialogLambda3() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(588309110, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderDialogKt.lambda-3.<anonymous> (BedtimeReminderDialog.kt:81)");
        }
        N_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_section_active, composer, 6), null, null, 0L, composer, 56, 12);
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
