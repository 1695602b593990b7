/*
 * Composable body that resolves the R.string.bedtime_reminder_dialog_title string and passes it
 * with default arguments to N0_2.b. invoke unpacks the Composer and the boxed int. content skips
 * to the group end when the changed flags and the composer permit it, and emits trace events only
 * during an active trace.
 */
package bedtime.reminder.compose;

import androidx.compose.ui.res.StringResources_androidKt;
import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import P.N0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class BedtimeReminderDialogLambda4 extends Lambda implements Function2 {
    public static final BedtimeReminderDialogLambda4 INSTANCE = new BedtimeReminderDialogLambda4();

    BedtimeReminderDialogLambda4() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1638178325, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderDialogKt.lambda-4.<anonymous> (BedtimeReminderDialog.kt:124)");
        }
        // The title is resolved anew through stringResource on every run that is not skipped,
        // using the current composer.
        N0_2.b(StringResources_androidKt.stringResource(R.string.bedtime_reminder_dialog_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Always returns Unit.INSTANCE, whatever content draws.
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
