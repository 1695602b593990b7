/*
 * Shows an AdMob banner in a Compose layout when AdGate allows ads for the current context, and
 * draws nothing otherwise. The slot and the loader both use a fixed 64 dp size with no state
 * behind it, so the layout never changes after the first composition. The remembered factory
 * creates the AdView and calls AdViewLoader.loadBanner with the requested width, or the screen
 * width when none is given, and with that fixed size. Restart lambdas re-enter the function with
 * the caller's changed and defaults flags.
 */
package alarm.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adrules.AdGate;
import app.ads.AdViewLoader;
import com.google.android.gms.ads.AdView;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import unit.DpBox;

public abstract class ObbeliaAdmobBannerKt {
    
    /**
     * Bit 0 of defaults marks width as omitted, which turns it into null so the factory uses the
     * screen width instead.
     */
    public static final void ObbeliaAdmobBanner(Dp width, Composer composer, final int changed, final int defaults) {
        composer = composer.startRestartGroup(-473616860);
        int widthDefaulted = defaults & 1;
        int dirty;
        if (widthDefaulted != 0) {
            // A defaulted width is static: 6 masked with 0xb is 2, which allows skipping.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // Compares width with the previous call: 4 if changed, 2 if equal.
            dirty = (composer.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when width is equal, bit 0 is clear and skipping is allowed; for example,
        // dirty 2 skips and dirty 4 runs.
        if ((dirty & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (widthDefaulted != 0) {
                width = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-473616860, dirty, -1, "com.xo.pixels.alarm.ui.ObbeliaAdmobBanner (ObbeliaAdmobBanner.kt:18)");
            }
            // Ads are not allowed: draw nothing, only register the restart scope
            if (!AdGate.isAdAllowed((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()))) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the restart group before the early return so the composer's groups stay
                // balanced.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    final Dp restartWidth = width;
                    final class SkippedBannerRestart extends Lambda implements Function2 {
                        SkippedBannerRestart() {
                            super(2);
                        }

                        public final void content(Composer composer, int changedFlags) {
                            // Bit 0 set here fails the skip test on re-entry; defaults passes
                            // through unchanged.
                            ObbeliaAdmobBannerKt.ObbeliaAdmobBanner(restartWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                        }

                        @Override
                        public Object invoke(Object object, Object object2) {
                            content((Composer) object, ((Number) object2).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    scope.updateScope(new SkippedBannerRestart());
                }
                return;
            }
            final Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // One fixed value feeds both the layout modifier and the loader's size argument; with
            // no state, nothing can shrink the slot later.
            final float bannerSize = DpBox.constructorImpl(64);
            Modifier modifier = SizeKt.wrapContentSize$default(SizeKt.g(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), bannerSize), null, false,
                    3, null);
            composer.startReplaceableGroup(-1726302690);
            // The factory is rebuilt when density changes or the width bits read 4; otherwise the
            // remembered one is reused, for example at the same density with dirty 2.
            boolean invalid = composer.changed(density) | (dirty & 0xe) == 4;
            Object factory = composer.rememberedValue();
            if (invalid || factory == Composer.Companion.getEmpty()) {
                final Dp requestedWidth = width;
                final class BannerFactory extends Lambda implements Function1 {
                    BannerFactory() {
                        super(1);
                    }

                    public final AdView create(Context viewContext) {
                        Intrinsics.checkNotNullParameter(viewContext, "viewContext");
                        int widthPixels = viewContext.getResources().getDisplayMetrics().widthPixels;
                        float screenWidth = DpBox.toDp(density, widthPixels);
                        // Truncates the fixed 64 dp value to the int 64 for the loader.
                        int size = (int) bannerSize;
                        AdView view = new AdView(viewContext);
                        // Without an explicit width the banner spans the screen width
                        AdViewLoader.loadBanner(viewContext, view, (int) (requestedWidth != null ? requestedWidth.getValue() : screenWidth), size);
                        return view;
                    }

                    @Override
                    public Object invoke(Object object) {
                        return create((Context) object);
                    }
                }
                factory = new BannerFactory();
                composer.updateRememberedValue(factory);
            }
            Function1 factoryFunction = (Function1) factory;
            composer.endReplaceableGroup();
            // The update callback is a no-op, so recompositions do not touch the AdView after
            // creation.
            AndroidView_androidKt.AndroidView(factoryFunction, modifier, ObbeliaIgnoreViewUpdate.INSTANCE, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Normal path's restart registration, matching the one in the ad-blocked branch.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Dp restartWidth = width;
            final class BannerRestart extends Lambda implements Function2 {
                BannerRestart() {
                    super(2);
                }

                public final void content(Composer composer, int changedFlags) {
                    ObbeliaAdmobBannerKt.ObbeliaAdmobBanner(restartWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    content((Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new BannerRestart());
        }
    }
}
