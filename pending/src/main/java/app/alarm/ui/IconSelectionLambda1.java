/*
 * Supplies a three-argument item lambda, kept as one shared INSTANCE, that either skips through
 * composer.z() or builds one layout node holding two texts. Both texts come from B0.f_2.a for
 * resource ids 2132017874 and 2132017875, and an M_2.a call sized by Q0.i_2.o(8) sits between
 * them. IconSelectionLambdas wraps INSTANCE with key -1564448034, the same key passed to R.p_2.S
 * here.
 */
package app.alarm.ui;

import A.M_2;

import P.N0_2;
import P.U_2;

import R.B1_2;
import R.W0_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;

import w0.G_2;

final class IconSelectionLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final IconSelectionLambda1 INSTANCE = new IconSelectionLambda1();

    IconSelectionLambda1() {
        super(3);
    }

    public final void render(C.q_2 item, R.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // Mask 0x51 = 81: for changed = 18, 18 & 81 = 16, so r() decides whether z() replaces the
        // body; changed = 17 gives 17, and the body is always built.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.z();
        } else {
            // R.p_2.S and the closing R.p_2.R() below sit behind the same G() check, and S
            // receives the same key that IconSelectionLambdas gives Z.c_2.c.
            if (R.p_2.G()) {
                R.p_2.S(-1564448034, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$IconSelectionBottomSheetKt.lambda-1.<anonymous> (IconSelectionBottomSheet.kt:111)");
            }
            // The openings e(-483455358), e(-1323940314), q() and e(2058660585) are followed after
            // the content by K(), L(), K(), K(), the same shape as the named calls in
            // SpecificPhraseLambda2; new content belongs before the first K().
            composer.e(-483455358);
            Modifier.Companion companion = Modifier.a_5;
            G_2 measurePolicy = A.i_2.a(A.b_2.a.f(), d0.b_2.a.j(), composer, 0);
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
            // compositeKeyHash is stored with F and applied with Q only when l() is true or f()
            // holds a different value, so an unchanged hash is not applied again.
            if (composer2.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.f(), compositeKeyHash)) {
                composer2.F(compositeKeyHash);
                composer2.Q(compositeKeyHash, setBlock);
            }
            materializer.e(W0_2.a(W0_2.b(composer)), composer, 0);
            composer.e(2058660585);
            A.l_2 columnScope = A.l_2.a;
            String title = B0.f_2.a(2132017874, composer, 6);
            long textSize = Q0.y_2.f(20);
            // Both textColor and subtitleColor are the J0.k_2 from XoAlarmTheme.getShapes(),
            // passed to N0_2.b right after the weight; the title's weight comes from g() and the
            // subtitle's from f().
            J0.k_2 textColor = XoAlarmTheme.getShapes();
            J0.B_2.a_2 fontWeights = J0.B_2.b;
            J0.B_2 fontWeight = fontWeights.g();
            N0_2.b(title, SizeKt.f(companion, 0.0F, 1, null), 0L, textSize, null, fontWeight, textColor, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
            M_2.a(SizeKt.g(companion, Q0.i_2.o(8)), composer, 6);
            String subtitle = B0.f_2.a(2132017875, composer, 6);
            long subtitleSize = Q0.y_2.f(16);
            J0.k_2 subtitleColor = XoAlarmTheme.getShapes();
            J0.B_2 subtitleWeight = fontWeights.f();
            // Only the subtitle passes a colour value, E() read from U_2.a.a(composer, U_2.b) on
            // each render; the title passes 0L there, and the last masks differ (130964 versus
            // 130960).
            long subtitleTint = U_2.a.a(composer, U_2.b).E();
            N0_2.b(subtitle,
                    PaddingKt.k(SizeKt.f(companion, 0.0F, 1,
                    null), 0.0F, Q0.i_2.o(16), 1, null), subtitleTint, subtitleSize, null, subtitleWeight, subtitleColor, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1772592, 0, 130960);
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
        // Arguments that are not a C.q_2, an R.m_2 and a Number fail the casts with
        // ClassCastException; the third argument's int value becomes changed.
        render((C.q_2) o, (R.m_2) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
