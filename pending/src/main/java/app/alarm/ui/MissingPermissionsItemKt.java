package app.alarm.ui;

import P.U_2;

import R.K0_2;
import R.U0_2;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.theme.XoAlarmTheme;

/**
 * Shows a card asking the user to grant missing permissions, wrapped in XoAlarmTheme. It takes no
 * inputs, so only changed decides whether the body can be skipped.
 */
public abstract class MissingPermissionsItemKt {
    public static final void MissingPermissionsItem(R.m_2 composer, final int changed) {
        R.m_2 startedComposer = composer.o(-2129029044);
        // The body is skipped only when changed is 0 and startedComposer.r() is true. In that case
        // startedComposer.z() is called instead.
        if (changed != 0 || !startedComposer.r()) {
            if (R.p_2.G()) {
                R.p_2.S(-2129029044, changed, -1, "com.quanobex.moonworshipper.ui.main.list.MissingPermissionsItemComposable (MissingPermissionsItemComposable.kt:33)");
            }
            // The context is read here at composition time and captured by the card content, which
            // later hands it to the click action that starts an activity.
            Context context = (Context) startedComposer.y(AndroidCompositionLocals_androidKt.g());
            class ItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ItemContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((R.m_2) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void render(R.m_2 composer2, int flags) {
                    // Only bits 1, 2 and 8 of flags are tested. For example, flags 2 gives 2 and
                    // may skip, while flags 3 gives 3 and always renders.
                    if ((flags & 11) != 2 || !composer2.r()) {
                        if (R.p_2.G()) {
                            R.p_2.S(1945793615, flags, -1, "com.quanobex.moonworshipper.ui.main.list.MissingPermissionsItemComposable.<anonymous> (MissingPermissionsItemComposable.kt:37)");
                        }
                        Modifier cardModifier = SizeKt.f(PaddingKt.i(Modifier.Companion, Q0.i_2.o(24)), 0.0F, 1, null);
                        P.r_2 cardDefaults = P.r_2.a;
                        U_2 theme = U_2.a;
                        int themeIndex = U_2.b;
                        // Both card colours come from the current theme, read with the same
                        // themeIndex. The 1374661661 key matches the one traced in
                        // MissingPermissionsCardContent.
                        P.t_2.a(cardModifier, null, cardDefaults.d(theme.a(composer2, themeIndex).N(), theme.a(composer2, themeIndex).C(), 0L, 0L, composer2, P.r_2.b << 12, 12), null, null, Z.c_2.b(composer2, 1374661661, true, new MissingPermissionsCardContent(context)), composer2, 196614, 26);
                        if (R.p_2.G()) {
                            R.p_2.R();
                        }
                    } else {
                        composer2.z();
                    }
                }
            }

            XoAlarmTheme.XoAlarmTheme(false, Z.c_2.b(startedComposer, 1945793615, true, new ItemContent()), startedComposer, 54, 0);
            if (R.p_2.G()) {
                R.p_2.R();
            }
        } else {
            startedComposer.z();
        }
        U0_2 scope = startedComposer.v();
        // When scope is null, no re-invocation is registered, and this item is not rebuilt on its
        // own.
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            class RetryContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RetryContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((R.m_2) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void render(R.m_2 composer, int flags) {
                    // Bit 0 of changed is set before it is passed through K0_2.a.
                    MissingPermissionsItem(composer, K0_2.a(changed | 1));
                }
            }

            scope.a(new RetryContent());
        }
    }
}
