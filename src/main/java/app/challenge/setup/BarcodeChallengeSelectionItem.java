/*
 * Emits the header of the barcode lazy-list item that BarcodeChallengeSelectionComposables wraps
 * as item. The title from R.string.barcode_challenge_title goes to N0_2.b at 20 sp, semi-bold. A
 * Spacer sized through SizeKt.g with Dp.o(8) follows. Last comes the description from
 * R.string.barcode_challenge_description at 16 sp, normal weight, with an extra argument read from
 * U_2. It follows the same three-child pattern as ChallengeSelectionItem but names its resources
 * and weights directly, and it opens no groups of its own.
 */
package app.challenge.setup;

import androidx.compose.foundation.layout.SpacerKt;
import com.quanobex.moonworshipper.R;

import P.N0_2;
import P.U_2;

import A.PaddingKt;
import A.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import Q0.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.XoAlarmTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BarcodeChallengeSelectionItem extends Lambda implements Function3 {
    public static final BarcodeChallengeSelectionItem INSTANCE = new BarcodeChallengeSelectionItem();

    BarcodeChallengeSelectionItem() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Fails with ClassCastException unless given a LazyItemScope, a Composer and a Number.
        Content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(LazyItemScope lazyItemScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // With mask 81, only a masked value of 16 plus a skipping composer keeps the earlier
        // output; i = 16 skips, and i = 17 runs the body.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Uses the same key as the item wrapper in BarcodeChallengeSelectionComposables.
            ComposerKt.traceEventStart(-1722690651, i, -1, "com.quanobex.moonworshipper.features.challenges.ui.setup.ComposableSingletons$BarcodeChallengeSelectionBottomSheetKt.lambda-1.<anonymous> (BarcodeChallengeSelectionBottomSheet.kt:107)");
        }
        N0_2.b(StringResources_androidKt.stringResource(R.string.barcode_challenge_title, composer, 6), PaddingKt.k(SizeKt.f(Modifier.Companion, 0.0f, 1, null), Dp.o(32), 0.0f, 2, null), 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getSemiBold(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
        SpacerKt.Spacer(SizeKt.g(Modifier.Companion, Dp.o(8)), composer, 6);
        // Differs from the title in its padding (Dp values 32 and 16 through PaddingKt.j), font
        // size, weight, the extra U_2 argument and the final flag value.
        N0_2.b(StringResources_androidKt.stringResource(R.string.barcode_challenge_description, composer, 6), PaddingKt.j(SizeKt.f(Modifier.Companion, 0.0f, 1, null), Dp.o(32), Dp.o(16)), U_2.a.a(composer, U_2.b).E(), TextUnitKt.getSp(16), null, FontWeight.Companion.getNormal(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
