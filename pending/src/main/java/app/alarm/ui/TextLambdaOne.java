/*
 * Two-argument function object that, unless skipped, passes the result of B0.f_2.a for a fixed id
 * to N0_2.b with the remaining options at null, zero or false; invoke casts its arguments and
 * delegates to Content.
 */
package app.alarm.ui;

import P.N0_2;

final class TextLambdaOne extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TextLambdaOne instance = new TextLambdaOne();

    TextLambdaOne() {
        super(2);
    }

    public final void Content(R.m_2 composer, int i) {
        // nothing changed and the composer may skip this group
        if ((i & 11) == 2 && composer.r()) {
            composer.z();
            return;
        }
        if (R.p_2.G()) {
            R.p_2.S(-651365936, i, -1, "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons$AlarmDialogsComposableKt.lambda-4.<anonymous> (AlarmDialogsComposable.kt:214)");
        }
        N0_2.b(B0.f_2.a(2132017257, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (R.p_2.G()) {
            R.p_2.R();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((R.m_2) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
