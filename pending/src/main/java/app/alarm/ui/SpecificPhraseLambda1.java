package app.alarm.ui;

import P.N0_2;

final class SpecificPhraseLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final SpecificPhraseLambda1 INSTANCE = new SpecificPhraseLambda1();

    SpecificPhraseLambda1() {
        super(3);
    }

    /**
     * TextButton content with a single text. Every styling argument is left at 0L or null.
     */
    public final void render(A.J_2 textButton, R.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // 0x51 = 81 keeps bits 0, 4 and 6. Only 16 with r() true skips; 17 renders.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.z();
        } else {
            if (R.p_2.G()) {
                R.p_2.S(1654982846, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-1.<anonymous> (SpecificPhraseDialog.kt:94)");
            }
            N0_2.b(B0.f_2.a(2132017786, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
            if (R.p_2.G()) {
                R.p_2.R();
            }
        }
    }

    @Override
    public Object e(Object o, Object o1, Object o2) {
        render((A.J_2) o, (R.m_2) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
