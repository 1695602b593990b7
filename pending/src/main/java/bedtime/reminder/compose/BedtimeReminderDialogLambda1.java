package bedtime.reminder.compose;

import A.J_2;

import B0.f_2;

import kotlin.Unit;

import P.N0_2;

import R.m_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BedtimeReminderDialogLambda1 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final BedtimeReminderDialogLambda1 INSTANCE = new BedtimeReminderDialogLambda1();

    BedtimeReminderDialogLambda1() {
        super(3);
    }

    public final void content(J_2 TextButton, m_2 composer, int changed) {
        // This runs before the skip check, so Intrinsics.checkNotNullParameter sees the receiver even on runs that are then
        // skipped.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.r()) {
            composer.z();
            return;
        }
        if (R.p_2.G()) {
            R.p_2.S(-661874372, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderDialogKt.lambda-1.<anonymous> (BedtimeReminderDialog.kt:111)");
        }
        N0_2.b(f_2.a(2132017786, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (R.p_2.G()) {
            R.p_2.R();
        }
    }

    @Override
    public Object e(Object p1, Object p2, Object p3) {
        content((J_2) p1, (m_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
