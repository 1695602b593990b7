/*
 * Fills a button row with an icon, a gap and a label, emitted in that order inside the row
 * receiver. These are an image from the ic_login_run drawable, a spacer and the
 * login_button_try_it_for_30_days text. The singleton holder wraps INSTANCE under the same key
 * this lambda uses for tracing.
 */
package app.login;

import androidx.compose.foundation.layout.l_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import image.ImageKt;

import layout.RowScope;
import layout.SpacerKt;

import material.TextKt;

import resources.PainterResources;
import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;

import unit.Dp;

final class IconButtonComposable extends Lambda implements Function3 {

    public static final IconButtonComposable INSTANCE = new IconButtonComposable();

    IconButtonComposable() {
        super(3);
    }

    public final void content(RowScope $this$Button, Composer composer, int changed) {
        // A null row receiver is rejected with an exception before any composition work starts.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        if (((changed & 81) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674235072, changed, -1, "com.quanobex.moonworshipper.features.auth.ComposableSingletons$LoginActivityKt.lambda-7.<anonymous> (LoginActivity.kt:371)");
            }

            Modifier.Companion companion = Modifier.Companion;

            // This modifier is built from the companion and 18 dp, and it is applied only to the
            // icon image below.
            Modifier iconModifier = l_2.n(companion, Dp.of(18));

            ImageKt.Image(PainterResources.painterResource(R.drawable.ic_login_run, composer, 6), null,
                    iconModifier,
                    null, null, 0.0f, null, composer, 440, 120);

            // The spacer is built from the companion and 12 dp. Because it is emitted between the
            // image and the text, it separates them along the row.
            SpacerKt.Spacer(l_2.s(companion, Dp.of(12)),
                    composer, 6);

            String text = StringResources.stringResource(R.string.login_button_try_it_for_30_days, composer, 6);
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object $this$Button, Object composer, Object changed) {
        // The casts require a RowScope, a Composer and a Number in that order; a mismatch throws
        // before anything is drawn.
        content((RowScope) $this$Button, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
