package app.alarm.ui;

import A.M_2;

import P.N0_2;
import P.U_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;

final class WakeupCheckLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final WakeupCheckLambda1 INSTANCE = new WakeupCheckLambda1();

    WakeupCheckLambda1() {
        super(3);
    }

    /**
     * Item content: a title of size 20, an item sized 8, then a body of size 16 tinted from U_2.
     * Unlike IconSelectionLambda1, there is no enclosing layout and no e()/K() pairs.
     */
    public final void render(B.c_2 item, R.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // 0x51 = 81: only a masked value of 16 with r() true skips. For example, 17 renders.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.z();
        } else {
            if (R.p_2.G()) {
                R.p_2.S(1760571994, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$WakeupCheckBottomSheetKt.lambda-1.<anonymous> (WakeupCheckBottomSheet.kt:97)");
            }
            String title = B0.f_2.a(2132018004, composer, 6);
            long titleSize = Q0.y_2.f(20);
            J0.k_2 titleColor = XoAlarmTheme.getShapes();
            J0.B_2.a_2 fontWeights = J0.B_2.b;
            J0.B_2 fontWeight = fontWeights.g();
            Modifier.Companion companion = Modifier.a_5;
            Modifier fillWidth = SizeKt.f(companion, 0.0F, 1, null);
            // padding (32) feeds both the title and body modifiers, so changing it moves both
            // texts.
            float padding = 32;
            N0_2.b(title, PaddingKt.k(fillWidth, Q0.i_2.o(padding), 0.0F, 2, null), 0L, titleSize, null, fontWeight, titleColor,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
            M_2.a(SizeKt.g(companion, Q0.i_2.o(8)), composer, 6);
            String body = B0.f_2.a(2132018005, composer, 6);
            long bodySize = Q0.y_2.f(16);
            J0.k_2 bodyColor = XoAlarmTheme.getShapes();
            J0.B_2 bodyWeight = fontWeights.f();
            long bodyTint = U_2.a.a(composer, U_2.b).E();
            N0_2.b(body,
                    PaddingKt.j(SizeKt.f(companion, 0.0F, 1,
                    null), Q0.i_2.o(padding), Q0.i_2.o(16)), bodyTint, bodySize, null, bodyWeight, bodyColor, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1772592, 0, 130960);
            if (R.p_2.G()) {
                R.p_2.R();
            }
        }
    }

    @Override
    public Object e(Object o, Object o1, Object o2) {
        render((B.c_2) o, (R.m_2) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
