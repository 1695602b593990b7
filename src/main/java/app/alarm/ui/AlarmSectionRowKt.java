/*
 * Draws one full-width row: an icon loaded from a resource id, then the title in bold 14 sp text,
 * both coloured with the same tint. Before drawing, each of the four parameters gets a three-bit
 * slot in the changed flags, filled either from the caller or from composer.changed. The whole
 * body is skipped when every slot reports no change. The same flags are shifted into place and
 * passed to the icon and text calls so they can skip on their own, and the restart scope
 * re-invokes the row with the same arguments.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.RowKt;
import A.I_2;
import androidx.compose.foundation.layout.RowScopeInstance;

import P.N0_2;
import P.N_2;

import R.B1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import R.W0_2;

import app.theme.XoAlarmTheme;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class AlarmSectionRowKt {
    public static final void AlarmSectionRow(Modifier modifier, int iconRes, String title, long tint,
            Composer parentComposer, int changed) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        Composer composer = parentComposer.startRestartGroup(-1095918132);
        // A zero slot means the caller did not know whether modifier changed, so the composer
        // compares it: 4 marks a change and 2 marks the same value.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(title) ? 256 : 128;
        }
        // Tint uses the fourth slot: 2048 for a change and 1024 for none. Example: if only
        // modifier changed, the flags are 4 + 16 + 128 + 1024 = 1172. Then 1172 & 0x16db is 1168,
        // not 1170, so the body runs.
        int flags = (changed & 0x1c00) == 0 ? dirty | (composer.changed(tint) ? 2048 : 1024) : dirty;
        // 1170 is 2 + 16 + 128 + 1024, the lower value in every slot. The body is skipped only
        // when all four parameters report no difference and getSkipping() holds.
        if ((flags & 0x16db) == 1170 && composer.getSkipping()) {
            // skipToGroupEnd leaves the row emitted in the previous pass untouched.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1095918132, flags, -1,
                        "com.example.moonworshipper.ui.main.list.AlarmSectionRow (AlarmSectionRow.kt:25)");
            }
            Modifier fullWidth = androidx.compose.foundation.layout.l_2.f(modifier, 0.0F, 1, null);
            // The value 16 goes, after conversion by Q0.i_2.o, into both the row's i_2.m call and
            // the icon's i_2.m call.
            float spacing = 16;
            Modifier rowModifier = androidx.compose.foundation.layout.i_2.m(fullWidth, 0.0F,
                    Q0.i_2.o(spacing), 0.0F, 0.0F, 13, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // Children are placed from the start and centred vertically against each other.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeConstructor = nodeFactory.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A new layout node is created only on first insertion; later passes reuse the
            // existing one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = B1_2.a(composer);
            B1_2.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            B1_2.b(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the hash has changed.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(W0_2.a(W0_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Shifting by 3 moves the iconRes slot down to bits 1-3, so & 0xe gives
            // painterResource its own changed slot; a changed iconRes, 32, becomes 4.
            int shifted = flags >> 3;
            Painter icon = PainterResources_androidKt.painterResource(iconRes, composer, shifted & 0xe);
            Modifier iconModifier = androidx.compose.foundation.layout.i_2.m(
                    Modifier.Companion, Q0.i_2.o(spacing), 0.0F, Q0.i_2.o(8), 0.0F, 10, null);
            // The value 24 sets the value passed to l_2.n for the icon and is also an argument of
            // the title's i_2.m call.
            float iconSize = 24;
            N_2.a(icon, null, androidx.compose.foundation.layout.l_2.n(iconModifier, Q0.i_2.o(iconSize)), tint,
                    composer, flags & 0x1c00 | 0x1b8, 0);
            long fontSize = TextUnitKt.getSp(14);
            FontFamily fontFamily = XoAlarmTheme.getShapes();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // The caller's modifier is used twice: once for the whole row, and again, through
            // i_2.m and I_2.a, for the title. flags >> 6 & 0xe moves the title slot down (256
            // becomes 4), and shifted & 0x380 moves the tint slot (2048 becomes 256).
            N0_2.b(title,
                    I_2.a(rowScope, androidx.compose.foundation.layout.i_2.m(modifier, 0.0F, 0.0F,
                            Q0.i_2.o(iconSize), 0.0F, 11, null), 1.0F, false, 2, null),
                    tint, fontSize, null, fontWeight, fontFamily, 0L, null, P0.j_2.h(P0.j_2.b.f()), 0L, 0, false, 0,
                    0, null, null, composer, flags >> 6 & 0xe | 0x1b0c00 | shifted & 0x380, 0, 130448);
            // These ends close, in reverse order, the inner group, the node and the two groups
            // opened before it; dropping one would unbalance the composer's groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable when its scope restarts.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                /**
                 * Re-enters with the same four arguments and the caller's flags with bit 1 set,
                 * passed through RecomposeScopeImplKt.updateChangedFlags.
                 */
                public final void recompose(Composer innerComposer, int innerChanged) {
                    AlarmSectionRowKt.AlarmSectionRow(modifier, iconRes, title, tint, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
