/*
 * Three-argument TextButton content lambda that builds one row layout node. The node uses
 * rowMeasurePolicy with start arrangement and vertically centred children, and it holds the
 * outlined Delete icon, passed to N_2.a, followed by the delete string passed to N0_2.b. Its group
 * and node calls must stay balanced, and getInserting() decides whether the node is created or
 * reused. SpecificPhraseLambdas wraps INSTANCE as specificPhraseLambda2 with key -447957221.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.RowKt;
import com.quanobex.moonworshipper.R;

import P.N0_2;
import P.N_2;

import R.B1_2;
import R.W0_2;

import A.PaddingKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

final class SpecificPhraseLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final SpecificPhraseLambda2 INSTANCE = new SpecificPhraseLambda2();

    SpecificPhraseLambda2() {
        super(3);
    }

    /**
     * TextButton content laid out as a row: an icon from Icons.Outlined, followed by a label of size
     * 14.
     */
    public final void render(RowScope textButton, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-447957221, changed, -1,
                        "com.example.alarmclock.ui.main.list.ComposableSingletons$SpecificPhraseDialogKt.lambda-2.<anonymous> (SpecificPhraseDialog.kt:115)");
            }
            // The variable named horizontal holds the vertical alignment getCenterVertically(),
            // which rowMeasurePolicy uses to centre children across the row's height.
            Alignment.Vertical horizontal = Alignment.Companion.getCenterVertically();
            // The openings (group, group, reusable node, group) are closed below in reverse by
            // endReplaceableGroup, endNode, endReplaceableGroup, endReplaceableGroup. Each opening
            // must keep its partner.
            composer.startReplaceableGroup(693286680);
            Modifier.Companion companion = Modifier.Companion;
            // getStart() packs the icon and label from the row's start edge, with no extra space
            // between them.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontal, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeUi = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructorLambda = composeUi.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(companion);
            // invalidApplier() throws when the applier check fails, and the check runs before any
            // node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // getInserting() is true the first time this position is composed, when createNode
            // builds the node from getConstructor(); on later passes useNode() keeps the existing
            // node.
            if (composer.getInserting()) {
                composer.createNode(constructorLambda);
            } else {
                composer.useNode();
            }
            // composer2 from B1_2.a(composer) receives the measure policy and the composition
            // locals, each paired with the matching ComposeUiNode setter.
            Composer composer2 = B1_2.a(composer);
            B1_2.b(composer2, measurePolicy, composeUi.getSetMeasurePolicy());
            B1_2.b(composer2, compositionLocalMap, composeUi.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setBlock = composeUi.getSetCompositeKeyHash();
            // The key hash is stored only when getInserting() is true or the stored value differs, so an
            // unchanged hash is not set again.
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                composer2.updateRememberedValue(compositeKeyHash);
                composer2.apply(compositeKeyHash, setBlock);
            }
            // materializer applies the plain Modifier.Companion chain to the node after the
            // setters run and before the content group opens.
            materializer.invoke(W0_2.a(W0_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // rememberVectorPainter keeps the painter across recompositions; the icon is emitted
            // before the label, so it comes first in the row.
            N_2.a(VectorPainterKt.rememberVectorPainter(DeleteKt.getDelete(Icons.Outlined.INSTANCE), composer, 0), null, null, 0L, composer, VectorPainter.$stable | 0x30, 12);
            String label = StringResources_androidKt.stringResource(R.string.delete, composer, 6);
            // The variable named textColor is the FontFamily from XoAlarmTheme.getShapes(), passed
            // to N0_2.b right after fontWeight.
            FontFamily textColor = XoAlarmTheme.getShapes();
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            long textSize = TextUnitKt.getSp(14);
            // Only the first of the four values given to PaddingKt.m is non-zero, Q0.i_2.o(8),
            // which separates the label from the icon.
            Modifier voiceLabelModifier = PaddingKt.m(companion, Q0.i_2.o(8), 0.0F, 0.0F, 0.0F, 14, null);
            N0_2.b(label, voiceLabelModifier, 0L, textSize, null, fontWeight, textColor, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130964);
            // New row content must go before this call, inside the group opened by
            // startReplaceableGroup(2058660585).
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Arguments that are not a RowScope, a Composer and a Number fail the casts with
        // ClassCastException.
        render((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
