/*
 * Wraps composable content in a Material theme that chooses a dark or light color scheme and
 * installs a custom ripple theme around the content. The entry composable settles darkTheme,
 * taking the system setting when the caller leaves it defaulted. It then calls MaterialTheme with
 * the matching scheme and a composable lambda that provides MinimalRippleTheme.instance before
 * running the content. Both schemes and the font family are built once in the static initializer
 * from ThemeColors getters and font resources. When the restart group ends, a ThemeUpdateLambda is
 * registered so the composer can rerun the call with the same arguments.
 */
package app.theme;

import J0.q_2;
import com.quanobex.moonworshipper.R;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.ColorScheme;
import P.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class XoAlarmTheme {

    /**
     * Built in the static block; shapesMirror refers to the same FontFamily object as shapes.
     */
    private static final FontFamily shapes;
    private static final FontFamily shapesMirror;
    private static final ColorScheme lightColors;
    private static final ColorScheme darkColors;

    
    
    
    /**
     * Bit 0 of $default marks darkTheme as defaulted and bit 1 marks content; bit 0 of $changed
     * forces recomposition.
     */
    public static final void XoAlarmTheme(boolean darkTheme, Function2 content, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = $composer.startRestartGroup(1117421629);
        // change flags: darkTheme in the low three bits, content in the next three
        int $changed1;
        // When the caller gave no state for darkTheme, ask the composer: 4 if it changed since the
        // last composition, else 2; a defaulted darkTheme always gets 2 because its passed value
        // is not used.
        if (($changed & 14) == 0) {
            $changed1 = (($default & 1) == 0 && composer.changed(darkTheme) ? 4 : 2) | $changed;
        } else {
            $changed1 = $changed;
        }
        // A defaulted content gets 48, both state bits set, without asking the composer; otherwise
        // 32 if it changed, 16 if not.
        if (($default & 2) != 0) {
            $changed1 |= 48;
        } else if (($changed & 112) == 0) {
            $changed1 |= composer.changed(content) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 plus the low and top bit of each parameter's field; the result
        // equals 18 (2 | 16) only when nothing forces recomposition and both parameters report
        // unchanged or static, so the whole body is skipped.
        if (($changed1 & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // On a forced rerun with valid stored defaults the defaults group is skipped and
            // darkTheme keeps the value passed in; AND with -15, which is ~14, clears its three
            // state bits.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 1) != 0) {
                    $changed1 &= -15;
                }
            } else if (($default & 1) != 0) {
                // Otherwise a defaulted darkTheme is replaced by the current system dark mode,
                // read inside the defaults group.
                darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                $changed1 &= -15;
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1117421629, $changed1, -1, "com.xo.pixels.alarm.theme.XoAlarmTheme (XoAlarmTheme.kt:98)");

            // Runs as MaterialTheme's content; it captures the content parameter of this call.
            final class ContentLambda extends Lambda implements Function2 {
                ContentLambda() {
                    super(2);
                }
                public final void render(Composer $composer, int $changed) {
                    // Mask 11 covers the force bit and the composer argument's low and top bits; a
                    // result of 2 means unchanged and not forced, so rendering is skipped.
                    if (($changed & 11) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventStart(-1076644375, $changed, -1, "com.xo.pixels.alarm.theme.XoAlarmTheme.<anonymous> (XoAlarmTheme.kt:108)");
                        // The ripple theme is provided only within content's subtree, nested
                        // inside the Material theme; 8 is the change word passed for this call.
                        CompositionLocalKt.CompositionLocalProvider(RippleThemeKt.getLocalRippleTheme().provides(MinimalRippleTheme.instance), content, $composer, 8);
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventEnd();
                    }
                }
                @Override 
                public Object invoke(Object composerArg, Object changedArg) {
                    // Function2 hands arguments over as Objects, so they are unboxed here and Unit
                    // is returned as Kotlin lambdas require.
                    render((Composer)composerArg, ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // composableLambda keeps the wrapper under the same key that render uses for tracing;
            // 3072 sets the fourth argument's change bits and 6 marks the second and third as
            // defaulted, matching the two nulls.
            MaterialThemeKt.MaterialTheme(darkTheme ? darkColors : lightColors, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, -1076644375, true, new ContentLambda()), composer, 3072, 6);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart; otherwise
        // the scope gets a lambda that reruns this function.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The original $changed and $default are passed, not $changed1, so the rerun repeats
            // the same default handling; darkTheme here holds the value the body actually used.
            scope.updateScope(new ThemeUpdateLambda(darkTheme, content, $changed, $default));
        }
    }

    /**
     * Holds the arguments of one XoAlarmTheme call so the composer can replay it during
     * recomposition.
     */
    static final class ThemeUpdateLambda extends Lambda implements Function2 {
        private boolean darkTheme1;
        private Function2 content;
        private int changed;
        private int $default;
        ThemeUpdateLambda(boolean darkTheme1, Function2 content, int $changed, int $default) {
            super(2);
            this.darkTheme1 = darkTheme1;
            this.content = content;
            this.changed = $changed;
            this.$default = $default;
        }
        public final void render(Composer $composer, int $changed) {
           // Ignores its own $changed and passes the stored flags with bit 0 set through
           // updateChangedFlags, so the replay fails the skip test and recomposes.
           XoAlarmTheme(darkTheme1, content, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), $default);
        }
        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            render((Composer)composerArg, ((Number)changedArg).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final FontFamily getShapes() {
        return shapes;
    }

    public static final FontFamily getShapesMirror() {
        return shapesMirror;
    }

    static {
        FontWeight.Companion weights = FontWeight.Companion;
        // Each q_2.b call gets one font resource and one weight, ExtraLight through ExtraBold, one
        // resource per weight, and FontFamilyKt.FontFamily combines the seven results.
        shapes = FontFamilyKt.FontFamily(q_2.b(R.font.dosis_extralight, weights.getExtraLight(), 0, 0, 12, null), q_2.b(R.font.dosis_light, weights.getLight(), 0, 0, 12, null), q_2.b(R.font.dosis_regular, weights.getNormal(), 0, 0, 12, null), q_2.b(R.font.dosis_medium, weights.getMedium(), 0, 0, 12, null), q_2.b(R.font.dosis_semibold, weights.getSemiBold(), 0, 0, 12, null), q_2.b(R.font.dosis_bold, weights.getBold(), 0, 0, 12, null), q_2.b(R.font.dosis_extrabold, weights.getExtraBold(), 0, 0, 12, null));
        // Alias, not a copy: both getters return the same instance.
        shapesMirror = shapes;
        // Arguments are positional: the 29 getter results go in this order, followed by seven
        // zeros, 0xe0000000, 15 and null, so moving a line changes which slot a color fills.
        lightColors = ColorSchemeKt.j(
                ThemeColors.getColor2(),
                ThemeColors.getColor3(),
                ThemeColors.getColor4(),
                ThemeColors.getColor5(),
                ThemeColors.getColor27(),
                ThemeColors.getColor6(),
                ThemeColors.getColor7(),
                ThemeColors.getColor8(),
                ThemeColors.getColor9(),
                ThemeColors.getColor10(),
                ThemeColors.getColor11(),
                ThemeColors.getColor12(),
                ThemeColors.getColor13(),
                ThemeColors.getColor18(),
                ThemeColors.getColor19(),
                ThemeColors.getColor20(),
                ThemeColors.getColor21(),
                ThemeColors.getColor22(),
                ThemeColors.getColor23(),
                ThemeColors.getColor29(),
                ThemeColors.getColor26(),
                ThemeColors.getColor25(),
                ThemeColors.getColor14(),
                ThemeColors.getColor16(),
                ThemeColors.getColor15(),
                ThemeColors.getColor17(),
                ThemeColors.getColor24(),
                ThemeColors.getColor30(),
                ThemeColors.getColor31(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0xe0000000,
                15,
                null
        );
       // The dark builder gets an argument list of the same shape, each getter number thirty above
       // its light counterpart (getColor32 where the light call has getColor2), with an identical
       // tail.
       darkColors = ColorSchemeKt.e(
            ThemeColors.getColor32(),
            ThemeColors.getColor33(),
            ThemeColors.getColor34(),
            ThemeColors.getColor35(),
            ThemeColors.getColor57(),
            ThemeColors.getColor36(),
            ThemeColors.getColor37(),
            ThemeColors.getColor38(),
            ThemeColors.getColor39(),
            ThemeColors.getColor40(),
            ThemeColors.getColor41(),
            ThemeColors.getColor42(),
            ThemeColors.getColor43(),
            ThemeColors.getColor48(),
            ThemeColors.getColor49(),
            ThemeColors.getColor50(),
            ThemeColors.getColor51(),
            ThemeColors.getColor52(),
            ThemeColors.getColor53(),
            ThemeColors.getColor59(),
            ThemeColors.getColor56(),
            ThemeColors.getColor55(),
            ThemeColors.getColor44(),
            ThemeColors.getColor46(),
            ThemeColors.getColor45(),
            ThemeColors.getColor47(),
            ThemeColors.getColor54(),
            ThemeColors.getColor60(),
            ThemeColors.getColor61(),
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0xE0000000,
            15,
           null
       );
    }
}
