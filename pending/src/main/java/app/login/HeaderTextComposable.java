/*
 * Draws the login headline as a receiverless composable lambda. It resolves login_text_headline_2
 * and emits it as semibold 20 sp text in the theme font family, coloured with the headline colour
 * of the current Material color scheme. LoginComposableSingletons registers it under the key it
 * also passes to traceEventStart.
 */
package app.login;

import kotlin.jvm.functions.Function2;
import app.theme.XoAlarmTheme;

import kotlin.jvm.internal.Lambda;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import font.FontFamily;
import font.FontWeight;

import material.MaterialTheme;
import material.TextKt;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;

import unit.TextUnitKt;

final class HeaderTextComposable extends Lambda implements Function2 {

    public static final HeaderTextComposable INSTANCE = new HeaderTextComposable();

    HeaderTextComposable() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Skip path: with the tested flag pattern and a skipping composer, the headline is not
        // re-emitted and neither the string nor the theme values are read.
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(574527922, changed, -1, "com.quanobex.moonworshipper.features.auth.ComposableSingletons$LoginActivityKt.lambda-1.<anonymous> (LoginActivity.kt:121)");
            }

            String text = StringResources.stringResource(R.string.login_text_headline_2, composer, 6);

            // The headline uses 20 sp, while the dismiss text button uses 14 sp with otherwise the
            // same styling pattern.
            long fontSize = TextUnitKt.getSp(20);

            FontFamily fontFamily = XoAlarmTheme.getFontFamily();

            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            MaterialTheme material3 = MaterialTheme.INSTANCE;
            // The colour is looked up from the color scheme each time this body runs, not stored
            // in the singleton. Unlike the default-styled labels, the last two numeric arguments
            // here are 1772544 and 130962.
            TextKt.Text(text, null, material3.getColorScheme(composer, MaterialTheme.STABILITY).getHeadlineColor(), fontSize, null, fontWeight, fontFamily, 0,
                    null, null, 0, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
