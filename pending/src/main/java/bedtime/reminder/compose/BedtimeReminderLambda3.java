package bedtime.reminder.compose;

import app.theme.XoAlarmTheme;

import B0.f_2;

import J0.B_2;
import J0.k_2;

import kotlin.Unit;

import P.N0_2;
import P.U_2;

import Q0.y_2;

import R.m_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class BedtimeReminderLambda3 extends Lambda implements Function2 {
    public static final BedtimeReminderLambda3 INSTANCE = new BedtimeReminderLambda3();

    BedtimeReminderLambda3() {
        super(2);
    }

    /**
     * Every lookup below is repeated on each run that is not skipped.
     */
    public final void content(m_2 composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.r()) {
            composer.z();
            return;
        }
        if (R.p_2.G()) {
            R.p_2.S(-1460571866, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-3.<anonymous> (BedtimeReminderActivity.kt:226)");
        }
        // Same resource id as BedtimeReminderDialogLambda4, so both show the same string.
        String text = f_2.a(2132017269, composer, 6);
        long fontSize = y_2.f(20);
        k_2 fontFamily = XoAlarmTheme.getShapes();
        B_2 fontWeight = B_2.b.g();
        // Only text, the U_2 lookup, fontSize, fontWeight and fontFamily carry values; the
        // remaining slots stay 0, 0L, null or false.
        N0_2.b(text, null, U_2.a.a(composer, U_2.b).D(), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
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
