package app.alarm.ui;

import P.N0_2;
import P.U_2;

final class MissingPermissionsLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final MissingPermissionsLambda1 INSTANCE = new MissingPermissionsLambda1();

    MissingPermissionsLambda1() {
        super(3);
    }

    /**
     * Button content is a single text whose color comes from U_2's F(). All other style arguments
     * stay at 0L or null.
     */
    public final void render(A.J_2 rowScope, R.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$FilledTonalButton");
        // Mask 0x51 = 81: only a masked value of 16 with r() true skips through z(). Any other
        // value renders.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.z();
        } else {
            if (R.p_2.G()) {
                R.p_2.S(-165113515, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$MissingPermissionsItemComposableKt.lambda-1.<anonymous> (MissingPermissionsItemComposable.kt:97)");
            }
            N0_2.b(B0.f_2.a(2132017845, composer, 6), null, U_2.a.a(composer, U_2.b).F(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
