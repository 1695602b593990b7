package bedtime.reminder.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

/**
 * The 2 passed to the base matches the two arguments invoke unpacks.
 */
final class BedtimeReminderLambda1 extends Lambda implements Function2 {
    public static final BedtimeReminderLambda1 INSTANCE = new BedtimeReminderLambda1();

    BedtimeReminderLambda1() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Apart from this guarded traceEventStart/traceEventEnd pair the body does nothing; both
        // calls sit behind ComposerKt.isTraceInProgress(), so keep them paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1203285851, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-1.<anonymous> (BedtimeReminderActivity.kt:160)");
        }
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
