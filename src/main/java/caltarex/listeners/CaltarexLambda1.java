package caltarex.listeners;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CaltarexLambda1 extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final CaltarexLambda1 INSTANCE = new CaltarexLambda1();

    CaltarexLambda1() {
        super(3);
    }

    public final void content(LazyItemScope item, Composer composer, int changed) {
        // The item receiver is only handed to Intrinsics.checkNotNullParameter; nothing below reads it.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2103814195, changed, -1, "com.quanobex.moonworshipper.ui.caltarex.ComposableSingletons$CaltarexActivityKt.lambda-1.<anonymous> (CaltarexActivity.kt:308)");
        }
        // The value from composer.consume(LocalDensity) is cast to Density, so any other type throws
        // ClassCastException; the whole chain is recomputed on every non-skipped run.
        SpacerKt.Spacer(l_2.g(Modifier.Companion, Q0.i_2.o(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 8).getBottom((Density) composer.consume(CompositionLocalsKt.getLocalDensity())))), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
