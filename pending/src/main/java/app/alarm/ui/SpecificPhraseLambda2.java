package app.alarm.ui;

import A.H_2;

import P.N0_2;
import P.N_2;

import R.B1_2;
import R.W0_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;

import w0.G_2;

final class SpecificPhraseLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final SpecificPhraseLambda2 INSTANCE = new SpecificPhraseLambda2();

    SpecificPhraseLambda2() {
        super(3);
    }

    /**
     * TextButton content laid out as a row: an icon from L.a_2.b_2.a, followed by a label of size
     * 14.
     */
    public final void render(A.J_2 textButton, R.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.z();
        } else {
            if (R.p_2.G()) {
                R.p_2.S(-447957221, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-2.<anonymous> (SpecificPhraseDialog.kt:115)");
            }
            d0.b_2.c_2 horizontal = d0.b_2.a.h();
            // The openings e, e, q, e are closed below in reverse by K, L, K, K. Each opening must
            // keep its partner.
            composer.e(693286680);
            Modifier.Companion companion = Modifier.a_5;
            G_2 measurePolicy = H_2.a(A.b_2.a.e(), horizontal, composer, 48);
            composer.e(-1323940314);
            int compositeKeyHash = R.j_2.a(composer, 0);
            R.x_2 compositionLocalMap = composer.C();
            y0.g_2.a_2 composeUi = y0.g_2.A;
            kotlin.jvm.functions.Function0 constructorLambda = composeUi.a();
            kotlin.jvm.functions.Function3 materializer = w0.w_2.a(companion);
            if (!(composer.t() instanceof R.f_2)) {
                R.j_2.c();
            }
            composer.q();
            if (composer.l()) {
                composer.N(constructorLambda);
            } else {
                composer.E();
            }
            R.m_2 composer2 = B1_2.a(composer);
            B1_2.b(composer2, measurePolicy, composeUi.c());
            B1_2.b(composer2, compositionLocalMap, composeUi.e());
            kotlin.jvm.functions.Function2 setBlock = composeUi.b();
            // The key hash is stored only when l() is true or the stored value differs, so an
            // unchanged hash is not set again.
            if (composer2.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.f(), compositeKeyHash)) {
                composer2.F(compositeKeyHash);
                composer2.Q(compositeKeyHash, setBlock);
            }
            materializer.e(W0_2.a(W0_2.b(composer)), composer, 0);
            composer.e(2058660585);
            A.K_2 rowScope = A.K_2.a;
            N_2.a(n0.r_2.g(N.a_2.a(L.a_2.b_2.a), composer, 0), null, null, 0L, composer, n0.q_2.n | 0x30, 12);
            String label = B0.f_2.a(2132017360, composer, 6);
            // The label color comes from XoAlarmTheme.getShapes(), as in the other texts shown.
            J0.k_2 textColor = XoAlarmTheme.getShapes();
            J0.B_2 fontWeight = J0.B_2.b.g();
            long textSize = Q0.y_2.f(14);
            // Of the four padding values only the first, 8, is non-zero, so the label is padded on
            // one side only.
            Modifier voiceLabelModifier = PaddingKt.m(companion, Q0.i_2.o(8), 0.0F, 0.0F, 0.0F, 14, null);
            N0_2.b(label, voiceLabelModifier, 0L, textSize, null, fontWeight, textColor, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
            composer.K();
            composer.L();
            composer.K();
            composer.K();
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
