package caltarex.listeners;

import A.M_2;
import A.Q_2;
import A.X_2;

import B.c_2;

import kotlin.Unit;

import R.m_2;

import androidx.compose.foundation.layout.l_2;
import androidx.compose.ui.platform.v0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CaltarexLambda1 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final CaltarexLambda1 INSTANCE = new CaltarexLambda1();

    CaltarexLambda1() {
        super(3);
    }

    public final void content(c_2 item, m_2 composer, int changed) {
        // The item receiver is only handed to Intrinsics.checkNotNullParameter; nothing below reads it.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.r()) {
            composer.z();
            return;
        }
        if (R.p_2.G()) {
            R.p_2.S(-2103814195, changed, -1, "com.quanobex.moonworshipper.ui.caltarex.ComposableSingletons$CaltarexActivityKt.lambda-1.<anonymous> (CaltarexActivity.kt:308)");
        }
        // The value from composer.y(v0_2.d()) is cast to Q0.e_2, so any other type throws
        // ClassCastException; the whole chain is recomputed on every non-skipped run.
        M_2.a(l_2.g(androidx.compose.ui.d_2.a_5, Q0.i_2.o(X_2.b(Q_2.a, composer, 8).c((Q0.e_2) composer.y(v0_2.d())))), composer, 0);
        if (R.p_2.G()) {
            R.p_2.R();
        }
    }

    @Override
    public Object e(Object p1, Object p2, Object p3) {
        content((c_2) p1, (m_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
