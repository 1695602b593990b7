/*
 * Shows the missing-permissions card as a restartable composable. It reads the Android Context
 * from LocalContext and applies XoAlarmTheme. Inside the theme it draws a padded, full-width Card
 * with theme colors whose body is MissingPermissionsCardContent, so the context reaches the
 * button's click action. Once the restart group closes, it registers RetryContent so Compose can
 * run it again by itself.
 */
package app.alarm.ui;

import P.U_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import A.PaddingKt;
import A.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.theme.XoAlarmTheme;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MissingPermissionsItemKt {
    public static final void MissingPermissionsItem(Composer composer, final int changed) {
        // The group key -2129029044 is reused as the trace key below, and the group is closed by
        // endRestartGroup on both the drawing and the skipping branch.
        Composer startedComposer = composer.startRestartGroup(-2129029044);
        // The body is skipped only when changed is 0 and startedComposer.getSkipping() is true. In that case
        // startedComposer.skipToGroupEnd() is called instead.
        if (changed != 0 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2129029044, changed, -1, "com.quanobex.moonworshipper.ui.main.list.MissingPermissionsItemComposable (MissingPermissionsItemComposable.kt:33)");
            }
            // Read once per execution and captured by the card content built below.
            Context context = (Context) startedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            class ItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ItemContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void render(Composer composer2, int flags) {
                    // Same skip scheme with mask 11: flags 2 give 2 & 11 = 2 and may skip, while
                    // flags 3 give 3 and always draw.
                    if ((flags & 11) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1945793615, flags, -1, "com.quanobex.moonworshipper.ui.main.list.MissingPermissionsItemComposable.<anonymous> (MissingPermissionsItemComposable.kt:37)");
                        }
                        Modifier cardModifier = SizeKt.f(PaddingKt.i(Modifier.Companion, Q0.i_2.o(24)), 0.0F, 1, null);
                        P.r_2 cardDefaults = P.r_2.a;
                        U_2 theme = U_2.a;
                        int themeIndex = U_2.b;
                        // Key 1374661661 matches the trace key inside
                        // MissingPermissionsCardContent, and true marks the lambda as tracked so
                        // it can be recomposed on its own.
                        CardKt.Card(cardModifier, null, cardDefaults.d(theme.a(composer2, themeIndex).N(), theme.a(composer2, themeIndex).C(), 0L, 0L, composer2, P.r_2.b << 12, 12), null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer2, 1374661661, true, new MissingPermissionsCardContent(context)), composer2, 196614, 26);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }
            }

            // The content lambda's key 1945793615 is reused as the trace key inside
            // ItemContent.render.
            XoAlarmTheme.XoAlarmTheme(false, ComposableLambdaKt.composableLambda(startedComposer, 1945793615, true, new ItemContent()), startedComposer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed, and then nothing is
        // registered.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            class RetryContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RetryContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void render(Composer composer, int flags) {
                    // Bit 0 of changed is set before it is passed through RecomposeScopeImplKt.updateChangedFlags.
                    MissingPermissionsItem(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }

            scope.updateScope(new RetryContent());
        }
    }
}
