package bedtime.reminder.compose;

import kotlin.Unit;

import R.m_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * The 2 passed to the base matches the two arguments invoke unpacks.
 */
final class BedtimeReminderLambda1 extends Lambda implements Function2 {
    public static final BedtimeReminderLambda1 INSTANCE = new BedtimeReminderLambda1();

    BedtimeReminderLambda1() {
        super(2);
    }

    public final void content(m_2 composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.r()) {
            composer.z();
            return;
        }
        // Apart from this guarded S/R pair the body does nothing; both calls sit behind R.p_2.G(),
        // so keep them paired.
        if (R.p_2.G()) {
            R.p_2.S(-1203285851, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-1.<anonymous> (BedtimeReminderActivity.kt:160)");
        }
        if (R.p_2.G()) {
            R.p_2.R();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((m_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
