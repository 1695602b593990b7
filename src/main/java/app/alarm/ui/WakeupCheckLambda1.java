/*
 * Composes item content from two texts with a Spacer between them. The header is
 * wakeup_check_header in semibold weight; the body is wakeup_check_info in normal weight. Both use
 * the FontFamily from XoAlarmTheme.getShapes() and full width. WakeupCheckLambdas wraps INSTANCE
 * with key 1760571994.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.SpacerKt;
import com.quanobex.moonworshipper.R;

import P.N0_2;
import P.U_2;

import A.PaddingKt;
import A.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

final class WakeupCheckLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final WakeupCheckLambda1 INSTANCE = new WakeupCheckLambda1();

    WakeupCheckLambda1() {
        super(3);
    }

    /**
     * Item content: a title of size 20, an item sized 8, then a body of size 16 tinted from U_2.
     * Unlike IconSelectionLambda1, there is no enclosing layout and no startReplaceableGroup()/endReplaceableGroup() pairs.
     */
    public final void render(LazyItemScope item, Composer composer, int changed) {
        // A null LazyItemScope fails here, before anything is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // 0x51 = 81: only a masked value of 16 with getSkipping() true skips. For example, 17 renders.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 1760571994 pairs with traceEventEnd() below and must equal the key in
                // WakeupCheckLambdas.
                ComposerKt.traceEventStart(1760571994, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$WakeupCheckBottomSheetKt.lambda-1.<anonymous> (WakeupCheckBottomSheet.kt:97)");
            }
            String title = StringResources_androidKt.stringResource(R.string.wakeup_check_header, composer, 6);
            long titleSize = TextUnitKt.getSp(20);
            // titleColor and bodyColor both hold the FontFamily from XoAlarmTheme.getShapes(),
            // passed to N0_2.b right after the weight.
            FontFamily titleColor = XoAlarmTheme.getShapes();
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight fontWeight = fontWeights.getSemiBold();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.f(companion, 0.0F, 1, null);
            // padding = 32 is shared: the header gets Q0.i_2.o(32) through PaddingKt.k, and the
            // body gets it as the first of two values in PaddingKt.j, with Q0.i_2.o(16) second;
            // changing it moves both texts.
            float padding = 32;
            N0_2.b(title, PaddingKt.k(fillWidth, Q0.i_2.o(padding), 0.0F, 2, null), 0L, titleSize, null, fontWeight, titleColor,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
            // The Spacer, sized by SizeKt.g with Q0.i_2.o(8), sits between the two texts, so it
            // sets the gap between header and body.
            SpacerKt.Spacer(SizeKt.g(companion, Q0.i_2.o(8)), composer, 6);
            String body = StringResources_androidKt.stringResource(R.string.wakeup_check_info, composer, 6);
            long bodySize = TextUnitKt.getSp(16);
            FontFamily bodyColor = XoAlarmTheme.getShapes();
            FontWeight bodyWeight = fontWeights.getNormal();
            // bodyTint is read from U_2 on each render and passed in the third position, where the
            // header passes 0L.
            long bodyTint = U_2.a.a(composer, U_2.b).E();
            N0_2.b(body,
                    PaddingKt.j(SizeKt.f(companion, 0.0F, 1,
                    null), Q0.i_2.o(padding), Q0.i_2.o(16)), bodyTint, bodySize, null, bodyWeight, bodyColor, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1772592, 0, 130960);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Arguments that are not a LazyItemScope, a Composer and a Number fail the casts with
        // ClassCastException.
        render((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
