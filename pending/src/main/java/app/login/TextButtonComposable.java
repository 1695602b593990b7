/*
 * Supplies the dismiss text button's label as a row-scoped composable lambda. It resolves
 * login_text_button_dismiss and emits it as semibold 14 sp text in the theme font family, coloured
 * with the color scheme's text button colour. The styling pattern matches the headline lambda
 * apart from size and colour. LoginComposableSingletons wraps it under the key also passed to
 * traceEventStart.
 */
package app.login;

import kotlin.jvm.functions.Function3;
import app.theme.XoAlarmTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import font.FontFamily;
import font.FontWeight;

import layout.RowScope;

import material.MaterialTheme;
import material.TextKt;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;

import unit.TextUnitKt;

final class TextButtonComposable extends Lambda implements Function3 {

    public static final TextButtonComposable INSTANCE = new TextButtonComposable();

    TextButtonComposable() {
        super(3);
    }

    public final void content(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skip rule: the tested flag pattern plus a skipping composer keeps the previous output
        // and reads no resources.
        if (((changed & 81) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(325022442, changed, -1, "com.quanobex.moonworshipper.features.auth.ComposableSingletons$LoginActivityKt.lambda-4.<anonymous> (LoginActivity.kt:247)");
            }

            String text = StringResources.stringResource(R.string.login_text_button_dismiss, composer, 6);

            // This text uses 14 sp, compared with 20 sp for the headline.
            long fontSize = TextUnitKt.getSp(14);

            FontFamily fontFamily = XoAlarmTheme.getFontFamily();

            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            MaterialTheme material3 = MaterialTheme.INSTANCE;
            // Unlike the plain labels, this call sets colour, size, weight and font family. Its
            // last two numeric arguments are 1772544 and 130962 rather than the 0 and 131070 of
            // the default-styled calls.
            TextKt.Text(text, null, material3.getColorScheme(composer, MaterialTheme.STABILITY).getTextButtonColor(), fontSize, null, fontWeight, fontFamily, 0,
                    null, null, 0, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object $this$TextButton, Object composer, Object changed) {
        // The casts require a RowScope, a Composer and a Number; a mismatch throws before anything
        // is drawn.
        content((RowScope) $this$TextButton, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
