/*
 * Three-argument function object whose Content, after the skip check, passes the result of
 * B0.f_2.a for a fixed id to N0_2.b, leaving the other options at null, zero or false; e casts its
 * untyped arguments and hands them to Content.
 */
package app.alarm.ui;

import A.J_2;

import P.N0_2;

final class TextButtonLambdaOne extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final TextButtonLambdaOne instance = new TextButtonLambdaOne();

    TextButtonLambdaOne() {
        super(3);
    }

    public final void Content(J_2 rowScope, R.m_2 composer, int i) {
        // A null first argument throws here, before the composer is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // nothing changed and the composer may skip this group
        if ((i & 81) == 16 && composer.r()) {
            composer.z();
            return;
        }
        if (R.p_2.G()) {
            R.p_2.S(1031352823, i, -1, "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons$AlarmDialogsComposableKt.lambda-1.<anonymous> (AlarmDialogsComposable.kt:228)");
        }
        N0_2.b(B0.f_2.a(2132017786, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (R.p_2.G()) {
            R.p_2.R();
        }
    }

    @Override
    public Object e(Object obj, Object obj2, Object obj3) {
        Content((J_2) obj, (R.m_2) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
