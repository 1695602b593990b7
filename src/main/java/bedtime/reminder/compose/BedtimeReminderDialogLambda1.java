/*
 * Supplies the composable content for a TextButton row that shows the R.string.ok text. content
 * checks the receiver, skips when the changed flags and the composer allow it, and otherwise
 * resolves the string with stringResource and passes it with default arguments to N0_2.b. Trace
 * events wrap that call only while a trace is running. invoke adapts the generic Function3 call by
 * casting its three arguments and returns Unit.
 */
package bedtime.reminder.compose;

import androidx.compose.foundation.layout.RowScope;
import com.quanobex.moonworshipper.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import P.N0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class BedtimeReminderDialogLambda1 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final BedtimeReminderDialogLambda1 INSTANCE = new BedtimeReminderDialogLambda1();

    BedtimeReminderDialogLambda1() {
        super(3);
    }

    public final void content(RowScope TextButton, Composer composer, int changed) {
        // This runs before the skip check, so Intrinsics.checkNotNullParameter sees the receiver even on runs that are then
        // skipped.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-661874372, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderDialogKt.lambda-1.<anonymous> (BedtimeReminderDialog.kt:111)");
        }
        N0_2.b(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
