/*
 * Supplies the composable content for a TextButton row that shows the R.string.cancel text. invoke
 * casts its Function3 arguments to RowScope, Composer and int and calls content. content returns
 * early through skipToGroupEnd when the flags allow it; otherwise it resolves the string and
 * passes it to N0_2.b, between trace events that run only while tracing is active.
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

final class BedtimeReminderDialogLambda2 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final BedtimeReminderDialogLambda2 INSTANCE = new BedtimeReminderDialogLambda2();

    BedtimeReminderDialogLambda2() {
        super(3);
    }

    public final void content(RowScope TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1437864058, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderDialogKt.lambda-2.<anonymous> (BedtimeReminderDialog.kt:120)");
        }
        // Identical to BedtimeReminderDialogLambda1 apart from the resource id and the key; the
        // TextButton receiver is only passed to Intrinsics.checkNotNullParameter.
        N0_2.b(StringResources_androidKt.stringResource(R.string.cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed through Number.intValue, so any boxed numeric type is
        // accepted, while a null or non-Number value throws before content runs.
        content((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
