/*
 * Two-argument function object that works on a composer: unless it may skip, it passes what
 * B0.c_2.d returns for a fixed id to N_2.a.
 */
package app.alarm.ui;

import P.N_2;

final class IconLambdaOne extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final IconLambdaOne instance = new IconLambdaOne();

    IconLambdaOne() {
        super(2);
    }

    public final void Content(R.m_2 composer, int i) {
        // nothing changed and the composer may skip this group
        if ((i & 11) == 2 && composer.r()) {
            composer.z();
            return;
        }
        // The S call here and the R call below both depend on R.p_2.G(), so they open and close as
        // a pair.
        if (R.p_2.G()) {
            R.p_2.S(-1990129359, i, -1, "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons$AlarmDialogsComposableKt.lambda-3.<anonymous> (AlarmDialogsComposable.kt:217)");
        }
        N_2.a(B0.c_2.d(2131231204, composer, 6), null, null, 0L, composer, 56, 12);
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
