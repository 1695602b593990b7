package app.alarm.ui;

import P.N0_2;

final class SpecificPhraseLambda5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SpecificPhraseLambda5 INSTANCE = new SpecificPhraseLambda5();

    SpecificPhraseLambda5() {
        super(2);
    }

    /**
     * Same body as SpecificPhraseLambda4 (string 2132017801), but keyed 1159776214, so the two
     * stay separate groups.
     */
    public final void render(R.m_2 composer, int changed) {
        // 0xb = 11 keeps bits 0, 1 and 3. Only 2 with r() true skips; 3 renders.
        if ((changed & 0xb) == 2 && composer.r()) {
            composer.z();
        } else {
            if (R.p_2.G()) {
                R.p_2.S(1159776214, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-5.<anonymous> (SpecificPhraseDialog.kt:151)");
            }
            N0_2.b(B0.f_2.a(2132017801, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
            if (R.p_2.G()) {
                R.p_2.R();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        render((R.m_2) o, ((Number) o1).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
