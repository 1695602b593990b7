package app.alarm.ui;

import A.M_2;

import P.N0_2;
import P.U_2;

import R.B1_2;
import R.W0_2;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;

import j0.u0_2;

import w0.G_2;

/**
 * Card body with a full-width column whose children are centred horizontally: icon, title,
 * message, then a button. Children are emitted in that order.
 */
final class MissingPermissionsCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    final Context context;

    MissingPermissionsCardContent(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    public Object e(Object obj, Object obj2, Object obj3) {
        content((A.k_2) obj, (R.m_2) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(A.k_2 Card, R.m_2 composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // Only bits 0, 4 and 6 of flags are tested. For example, flags 16 may skip, while flags 17
        // or 80 always draw.
        if ((flags & 81) == 16 && composer.r()) {
            composer.z();
            return;
        }
        if (R.p_2.G()) {
            R.p_2.S(1374661661, flags, -1, "com.quanobex.moonworshipper.ui.main.list.MissingPermissionsItemComposable.<anonymous>.<anonymous> (MissingPermissionsItemComposable.kt:46)");
        }
        d0.b_2.b_3 horizontalAlignment = d0.b_2.a.f();
        Modifier.Companion baseModifier = Modifier.Companion;
        Modifier columnModifier = PaddingKt.k(SizeKt.f(baseModifier, 0.0F, 1, null), 0.0F, Q0.i_2.o(24), 1, null);
        Context context = this.context;
        // Inlined column layout: measure policy, layout node creation and content
        composer.e(-483455358);
        G_2 measurePolicy = A.i_2.a(A.b_2.a.f(), horizontalAlignment, composer, 48);
        composer.e(-1323940314);
        int compositeKeyHash = R.j_2.a(composer, 0);
        R.x_2 localMap = composer.C();
        y0.g_2.a_2 nodeFactory = y0.g_2.A;
        kotlin.jvm.functions.Function0 nodeConstructor = nodeFactory.a();
        kotlin.jvm.functions.Function3 skippableUpdate = w0.w_2.a(columnModifier);
        if (!(composer.t() instanceof R.f_2)) {
            R.j_2.c();
        }
        composer.q();
        // The column node is built with nodeConstructor only when composer.l() is true. Otherwise
        // E() is called and no node is constructed.
        if (composer.l()) {
            composer.N(nodeConstructor);
        } else {
            composer.E();
        }
        R.m_2 updater = B1_2.a(composer);
        B1_2.b(updater, measurePolicy, nodeFactory.c());
        B1_2.b(updater, localMap, nodeFactory.e());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.b();
        // The key hash is written only on insertion or when the stored value differs, so unchanged
        // recompositions do not rewrite it.
        if (updater.l() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
            updater.F(compositeKeyHash);
            updater.Q(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.e(W0_2.a(W0_2.b(composer)), composer, 0);
        composer.e(2058660585);
        A.l_2 columnScope = A.l_2.a;
        m0.b_2 icon = B0.c_2.d(2131230898, composer, 6);
        Modifier iconSize = SizeKt.n(baseModifier, Q0.i_2.o(48));
        // The same 16 serves as the icon's bottom padding, the horizontal text padding and the gap
        // above the button. Changing it moves all three.
        float spacing = 16;
        Modifier iconModifier = PaddingKt.m(iconSize, 0.0F, 0.0F, 0.0F, Q0.i_2.o(spacing), 7, null);
        u0_2.a_2 colorFilters = u0_2.b;
        U_2 theme = U_2.a;
        int themeIndex = U_2.b;
        w.v_2.a(icon, null, iconModifier, null, null, 0.0F, u0_2.a_2.b(colorFilters, theme.a(composer, themeIndex).r(), 0, 2, null), composer, 440, 56);
        // Vertical gaps: 4 under the icon, 8 between title and message, 16 above the button. These
        // come on top of the icon's own 16 bottom padding.
        M_2.a(SizeKt.g(baseModifier, Q0.i_2.o(4)), composer, 6);
        Modifier titleModifier = PaddingKt.k(baseModifier, Q0.i_2.o(spacing), 0.0F, 2, null);
        String title = B0.f_2.a(2132017678, composer, 6);
        long titleSize = Q0.y_2.f(20);
        J0.k_2 fontFamily = XoAlarmTheme.getShapes();
        J0.B_2.a_2 fontWeights = J0.B_2.b;
        J0.B_2 titleWeight = fontWeights.a();
        P0.j_2.a_2 textAligns = P0.j_2.b;
        N0_2.b(title, titleModifier, 0L, titleSize, null, titleWeight, fontFamily, 0L, null, P0.j_2.h(textAligns.a()), 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130452);
        M_2.a(SizeKt.g(baseModifier, Q0.i_2.o(8)), composer, 6);
        Modifier messageModifier = PaddingKt.k(baseModifier, Q0.i_2.o(spacing), 0.0F, 2, null);
        // The message string is formatted with one argument, another string resource. The template
        // must have a matching placeholder.
        String message = B0.f_2.b(2132017677, new Object[]{B0.f_2.a(2132017248, composer, 6)}, composer, 70);
        long messageSize = Q0.y_2.f(16);
        J0.k_2 fontFamily2 = XoAlarmTheme.getShapes();
        N0_2.b(message, messageModifier, 0L, messageSize, null, fontWeights.f(), fontFamily2, 0L, null, P0.j_2.h(textAligns.a()), 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130452);
        M_2.a(SizeKt.g(baseModifier, Q0.i_2.o(spacing)), composer, 6);
        P.m_2 buttonColors = P.n_2.a.d(theme.a(composer, themeIndex).Y(), theme.a(composer, themeIndex).F(), 0L, 0L, composer, P.n_2.o << 12, 12);
        // The button gets its own action holding the same context captured by the item.
        P.p_2.b(new PermissionsClickAction(context), null, false, null, buttonColors, null, null, null, null, MissingPermissionsLambdas.INSTANCE.getMissingPermissionsLambda1(), composer, 805306368, 494);
        // These four closing calls balance the three e() groups and the q() call opened above the
        // children. Adding or removing one unbalances them.
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (R.p_2.G()) {
            R.p_2.R();
        }
    }
}
