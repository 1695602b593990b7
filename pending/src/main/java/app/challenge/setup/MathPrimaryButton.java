/*
 * Emits the content of the row-scoped primary button that MathChallengeSettingsComposables wraps
 * as primaryButton. The row node holds a VectorPainter remembered from
 * N.a_2.a(Icons.b_2.INSTANCE), as CaptchaDeleteButton does, passed to N_2.a, and then a label from
 * its own string resource passed to N0_2.b at 14 sp. invoke forwards its three arguments to
 * Content, which keeps groups and the node strictly nested.
 */
package app.challenge.setup;

import P.N0_2;
import P.N_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.XoAlarmTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MathPrimaryButton extends Lambda implements Function3 {
    public static final MathPrimaryButton INSTANCE = new MathPrimaryButton();

    /**
     * Arity 3 for the scope, composer and flags passed to invoke.
     */
    MathPrimaryButton() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Throws ClassCastException when arguments are not a RowScope, a Composer and a Number.
        Content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(RowScope rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skips only when the flags masked by 81 come to 16 and the composer is skipping: i = 16
        // skips, but i = 64 masks to 64 and the body runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Matches the primaryButton key in MathChallengeSettingsComposables.
            ComposerKt.traceEventStart(-395090931, i, -1, "com.quanobex.moonworshipper.features.challenges.ui.setup.ComposableSingletons$MathChallengeSettingsBottomSheetKt.lambda-1.<anonymous> (MathChallengeSettingsBottomSheet.kt:271)");
        }
        Alignment.Vertical centerVertically = Alignment.Companion.h();
        composer.startReplaceableGroup(693286680);
        Modifier.Companion companion = Modifier.Companion;
        // The row policy combines Arrangement.INSTANCE.e() with centerVertically and is stored on
        // the node by the updater below.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        Function3 materializerOf = LayoutKt.a(companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // Fresh node on insert; otherwise the node already in the composition is updated in place.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.a(composer);
        Updater.b(nodeComposer, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.b(nodeComposer, compositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The node's key hash is refreshed only on insert or when the remembered hash differs, so
        // repeated recompositions with the same hash do no work here.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Must run after the node setters and before the children group is opened.
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        N_2.a(VectorPainterKt.rememberVectorPainter(N.a_2.a(Icons.b_2.INSTANCE), composer, 0), null, null, 0L, composer, VectorPainter.$stable | 48, 12);
        // Its resource id differs from the confirm buttons', giving this button its own label
        // text.
        N0_2.b(StringResources_androidKt.stringResource(2132017360, composer, 6), PaddingKt.m(companion, Dp.o(8), 0.0f, 0.0f, 0.0f, 14, null), 0L, TextUnitKt.getSp(14), null, FontWeight.Companion.g(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
        // Closes the children group, the node and both outer groups in reverse opening order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
