/*
 * Supplies a ripple theme whose color and alpha both start from the D() value of the current
 * Material color scheme, read during composition. A single shared instance exists because the
 * constructor is private, and the app theme provides it to its content through LocalRippleTheme.
 */
package app.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material.ripple.RippleAlpha;
import ripple.RippleTheme;
import P.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class MinimalRippleTheme extends RippleTheme {

    /**
     * Shared singleton; the theme composable passes this exact object to CompositionLocalProvider.
     */
    public static final MinimalRippleTheme instance = new MinimalRippleTheme();

    private MinimalRippleTheme() {
    }

    
    @Override 
    public RippleAlpha rippleAlpha(Composer composer, int $changed) {
        // The replaceable group, keyed by a fixed integer, brackets the scheme reads; start and
        // end must stay paired, with the optional trace start and end nested inside them.
        composer.startReplaceableGroup(-574981838);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-574981838, $changed, -1, "com.xo.pixels.alarm.theme.MinimalRippleTheme.rippleAlpha (XoAlarmTheme.kt:124)");
        // light theme flag is the inverse of the system dark mode
        RippleAlpha alpha = RippleTheme.Companion.a(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).D(), !DarkThemeKt.isSystemInDarkTheme(composer, 0));
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceableGroup();
        return alpha;
    }

    
    @Override 
    public long b(Composer composer, int $changed) {
        composer.startReplaceableGroup(-1574047785);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-1574047785, $changed, -1, "com.xo.pixels.alarm.theme.MinimalRippleTheme.defaultColor (XoAlarmTheme.kt:121)");
        long l = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).D();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceableGroup();
        return l;
    }
}
