package app.alarm.ui;

import A.H_2;
import A.I_2;
import A.K_2;

import P.N0_2;
import P.N_2;

import R.B1_2;
import R.K0_2;
import R.U0_2;
import R.W0_2;

import fonts.AppFonts;

import w0.G_2;

/**
 * One row with a tinted icon before a tinted title.
 */
public abstract class AlarmSectionRowKt {
    /**
     * The icon and the title share the single tint value.
     */
    public static final void AlarmSectionRow(androidx.compose.ui.d_2 modifier, int iconRes, String title, long tint,
            R.m_2 parentComposer, int changed) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        R.m_2 composer = parentComposer.o(-1095918132);
        // Each parameter owns a three-bit slot: modifier 0xe, iconRes 0x70, title 0x380, tint
        // 0x1c00. A slot the caller left at zero gets the higher value (4, 32, 256 or 2048) when
        // the composer reports a difference. Otherwise it gets the lower value (2, 16, 128 or
        // 1024).
        if ((changed & 0xe) == 0) {
            dirty = (composer.O(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(iconRes) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.O(title) ? 256 : 128;
        }
        int flags = (changed & 0x1c00) == 0 ? dirty | (composer.i(tint) ? 2048 : 1024) : dirty;
        // 1170 is 2 + 16 + 128 + 1024, the lower value in every slot. The body is skipped only
        // when all four parameters report no difference and r() holds.
        if ((flags & 0x16db) == 1170 && composer.r()) {
            composer.z();
        } else {
            if (R.p_2.G()) {
                R.p_2.S(-1095918132, flags, -1,
                        "com.example.moonworshipper.ui.main.list.AlarmSectionRow (AlarmSectionRow.kt:25)");
            }
            androidx.compose.ui.d_2 fullWidth = androidx.compose.foundation.layout.l_2.f(modifier, 0.0F, 1, null);
            float spacing = 16;
            androidx.compose.ui.d_2 rowModifier = androidx.compose.foundation.layout.i_2.m(fullWidth, 0.0F,
                    Q0.i_2.o(spacing), 0.0F, 0.0F, 13, null);
            d0.b_2.c_2 verticalAlignment = d0.b_2.a.h();
            composer.e(693286680);
            G_2 measurePolicy = H_2.a(A.b_2.a.e(), verticalAlignment, composer, 48);
            composer.e(-1323940314);
            int compositeKeyHash = R.j_2.a(composer, 0);
            R.x_2 localMap = composer.C();
            y0.g_2.a_2 nodeFactory = y0.g_2.A;
            kotlin.jvm.functions.Function0 nodeConstructor = nodeFactory.a();
            kotlin.jvm.functions.Function3 materializer = w0.w_2.a(rowModifier);
            if (!(composer.t() instanceof R.f_2)) {
                R.j_2.c();
            }
            composer.q();
            if (composer.l()) {
                composer.N(nodeConstructor);
            } else {
                composer.E();
            }
            R.m_2 updater = B1_2.a(composer);
            B1_2.b(updater, measurePolicy, nodeFactory.c());
            B1_2.b(updater, localMap, nodeFactory.e());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.b();
            if (updater.l() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.F(compositeKeyHash);
                updater.Q(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.e(W0_2.a(W0_2.b(composer)), composer, 0);
            composer.e(2058660585);
            K_2 rowScope = K_2.a;
            // Shifting by 3 moves each slot down one position. The iconRes slot 0x70 lands on 0xe
            // for the painter call, and the tint slot 0x1c00 lands on 0x380 for the text call.
            int shifted = flags >> 3;
            m0.b_2 icon = B0.c_2.d(iconRes, composer, shifted & 0xe);
            androidx.compose.ui.d_2 iconModifier = androidx.compose.foundation.layout.i_2.m(
                    androidx.compose.ui.d_2.a_5, Q0.i_2.o(spacing), 0.0F, Q0.i_2.o(8), 0.0F, 10, null);
            float iconSize = 24;
            // The tint slot is passed as-is (flags & 0x1c00), because tint holds the same slot
            // position in this call.
            N_2.a(icon, null, androidx.compose.foundation.layout.l_2.n(iconModifier, Q0.i_2.o(iconSize)), tint,
                    composer, flags & 0x1c00 | 0x1b8, 0);
            long fontSize = Q0.y_2.f(14);
            J0.k_2 fontFamily = AppFonts.fontFamily();
            J0.B_2 fontWeight = J0.B_2.b.a();
            // The caller's modifier is also applied to the title, besides the row. Anything it
            // carries affects both.
            N0_2.b(title,
                    I_2.a(rowScope, androidx.compose.foundation.layout.i_2.m(modifier, 0.0F, 0.0F,
                            Q0.i_2.o(iconSize), 0.0F, 11, null), 1.0F, false, 2, null),
                    tint, fontSize, null, fontWeight, fontFamily, 0L, null, P0.j_2.h(P0.j_2.b.f()), 0L, 0, false, 0,
                    0, null, null, composer, flags >> 6 & 0xe | 0x1b0c00 | shifted & 0x380, 0, 130448);
            composer.K();
            composer.L();
            composer.K();
            composer.K();
            if (R.p_2.G()) {
                R.p_2.R();
            }
        }
        U0_2 scope = composer.v();
        if (scope != null) {
            // Re-invokes this composable when its scope restarts.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                /**
                 * Re-enters with the same four arguments and the caller's flags with bit 1 set,
                 * passed through K0_2.a.
                 */
                public final void recompose(R.m_2 innerComposer, int innerChanged) {
                    AlarmSectionRowKt.AlarmSectionRow(modifier, iconRes, title, tint, innerComposer,
                            K0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((R.m_2) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
