/*
 * Shows an AdMob banner in a Compose layout when AdGate allows ads for the current context, and
 * draws nothing otherwise. A remembered width state, starting at 64 dp, sizes the layout slot; the
 * remembered factory builds the AdView and passes AdViewLoader that width together with a
 * ResetWidthAction bound to the same state. If the loader runs that action, the state becomes 0
 * and, because the modifier reads it, the slot recomposes at that width. The public width
 * accessors let the factory and ResetWidthAction reach the state.
 */
package alarm.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import runtime.SnapshotStateKt;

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

public abstract class MainListAdmobBannerKt {
    
    /**
     * Bit 0 of defaults marks width as omitted; it then becomes null and the factory falls back to
     * the screen width. changed and defaults go unchanged to both restart lambdas.
     */
    public static final void MainListAdmobBanner(Dp width, Composer composer, final int changed, final int defaults) {
        // Every path must reach endRestartGroup exactly once: the ad-blocked branch and the
        // method's end each close this group.
        composer = composer.startRestartGroup(-1220978398);
        int widthDefaulted = defaults & 1;
        int dirty;
        // A defaulted width counts as static: 6 masked with 0xb is 2, so on its own it never
        // blocks skipping.
        if (widthDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when the width bits say equal, bit 0 is clear and the composer permits
        // skipping; dirty 2 qualifies, dirty 3 or 4 does not.
        if ((dirty & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (widthDefaulted != 0) {
                width = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1220978398, dirty, -1, "com.xo.pixels.alarm.ui.MainListAdmobBanner (MainListAdmobBanner.kt:22)");
            }
            // Ads are not allowed: draw nothing, only register the restart scope
            if (!AdGate.isAdAllowed((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()))) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closing the restart group here keeps the composer's groups balanced, since the
                // return below bypasses the end of the method.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    final Dp restartWidth = width;
                    final class SkippedBannerRestart extends Lambda implements Function2 {
                        SkippedBannerRestart() {
                            super(2);
                        }

                        public final void content(Composer composer, int changedFlags) {
                            // ORs in bit 0, the bit the skip test above rejects, before
                            // updateChangedFlags; defaults passes through so width is defaulted
                            // the same way.
                            MainListAdmobBannerKt.MainListAdmobBanner(restartWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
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
            composer.startReplaceableGroup(395743147);
            Object value = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Created only on first composition with 64 dp; later passes get the same
            // MutableState, so a 0 written by ResetWidthAction persists.
            if (value == companion.getEmpty()) {
                value = SnapshotStateKt.mutableStateOf$default(DpBox.boxImpl(DpBox.constructorImpl(64)), null, 2, null);
                composer.updateRememberedValue(value);
            }
            final MutableState widthState = (MutableState) value;
            composer.endReplaceableGroup();
            // Reading widthState during composition subscribes to it: a later write recomposes
            // this banner and SizeKt.g receives the new value, for example 0 after a reset.
            Modifier modifier = SizeKt.wrapContentSize$default(SizeKt.g(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), readWidth(widthState)), null,
                    false, 3, null);
            composer.startReplaceableGroup(395743338);
            // Rebuilds the factory when density changed or the width bits are 4; otherwise reuses
            // it. Example: same density and dirty 2 keep the remembered factory.
            boolean invalid = composer.changed(density) | (dirty & 0xe) == 4;
            Object factory = composer.rememberedValue();
            if (invalid || factory == companion.getEmpty()) {
                final Dp requestedWidth = width;
                final class BannerFactory extends Lambda implements Function1 {
                    BannerFactory() {
                        super(1);
                    }

                    public final AdView create(Context viewContext) {
                        Intrinsics.checkNotNullParameter(viewContext, "viewContext");
                        int widthPixels = viewContext.getResources().getDisplayMetrics().widthPixels;
                        float screenWidth = DpBox.toDp(density, widthPixels);
                        // Snapshot of the state at view creation, truncated to int: 64 at first.
                        // The loader gets this int, not the state itself.
                        int stateWidth = (int) MainListAdmobBannerKt.getWidth(widthState);
                        AdView view = new AdView(viewContext);
                        // Without an explicit width the banner spans the screen width
                        AdViewLoader.loadBannerWithCallback(viewContext, view, (int) (requestedWidth != null ? requestedWidth.getValue() : screenWidth), stateWidth, new ResetWidthAction(widthState));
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
            // The update callback does nothing, so recompositions leave the AdView as the factory
            // configured it; size changes arrive only through the modifier.
            AndroidView_androidKt.AndroidView(factoryFunction, modifier, MainListIgnoreViewUpdate.INSTANCE, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Dp restartWidth = width;
            final class BannerRestart extends Lambda implements Function2 {
                BannerRestart() {
                    super(2);
                }

                public final void content(Composer composer, int changedFlags) {
                    MainListAdmobBannerKt.MainListAdmobBanner(restartWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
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

    /**
     * Unboxes the stored Dp; the state must hold a Dp or this cast throws.
     */
    private static final float readWidth(MutableState mutableState) {
        return ((Dp) mutableState.getValue()).getValue();
    }

    private static final void writeWidth(MutableState mutableState, float f) {
        // Boxes the raw float as Dp so the cast in readWidth keeps holding.
        mutableState.setValue(DpBox.boxImpl(f));
    }

    public static final float getWidth(MutableState mutableState) {
        return MainListAdmobBannerKt.readWidth(mutableState);
    }

    /**
     * Public bridge to writeWidth; ResetWidthAction calls it with 0 to collapse the banner slot.
     */
    public static final void setWidth(MutableState mutableState, float f) {
        MainListAdmobBannerKt.writeWidth(mutableState, f);
    }
}
