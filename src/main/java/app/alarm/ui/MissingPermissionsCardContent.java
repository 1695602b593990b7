/*
 * Lays out the body of the missing-permissions card as a centered, full-width column. From top to
 * bottom it holds a warning icon, a bold 20 sp title, a 16 sp message that embeds the app name,
 * and a button that opens the permissions screen through PermissionsClickAction.
 * MissingPermissionsItemKt wraps an instance in a composable lambda and hands it to Card, which
 * calls invoke with its ColumnScope, the Composer and the changed flags. content inlines the
 * column itself: it opens groups and a node, sets the node's measure policy, locals, key hash and
 * modifier, emits the children, then closes everything in reverse order.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.SpacerKt;
import com.quanobex.moonworshipper.R;

import P.N0_2;
import P.U_2;

import R.B1_2;
import R.W0_2;

import android.content.Context;

import A.PaddingKt;
import A.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.XoAlarmTheme;

import j0.u0_2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

final class MissingPermissionsCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Context taken from the caller's LocalContext and handed to the button's click action, which
     * needs it for startActivity.
     */
    final Context context;

    MissingPermissionsCardContent(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the arguments Card passes, and the third is the changed bitmask that content
        // uses to decide whether to skip.
        content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(ColumnScope Card, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // The mask 81 keeps bits 0, 4 and 6, and the body is skipped only when the result is 16
        // and the composer allows skipping. Flags 16 give 16 & 81 = 16 and may skip, while flags
        // 17 give 17 and always recompose.
        if ((flags & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace key 1374661661 is the same key MissingPermissionsItemKt gives composableLambda
        // for this lambda, and the end call below runs under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1374661661, flags, -1, "com.quanobex.moonworshipper.ui.main.list.MissingPermissionsItemComposable.<anonymous>.<anonymous> (MissingPermissionsItemComposable.kt:46)");
        }
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        Modifier.Companion baseModifier = Modifier.Companion;
        Modifier columnModifier = PaddingKt.k(SizeKt.f(baseModifier, 0.0F, 1, null), 0.0F, Q0.i_2.o(24), 1, null);
        Context context = this.context;
        // Inlined column layout: measure policy, layout node creation and content
        composer.startReplaceableGroup(-483455358);
        // Top arrangement with centered horizontal alignment, so children stack from the top and
        // each is centered across the full width.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeConstructor = nodeFactory.getConstructor();
        kotlin.jvm.functions.Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(columnModifier);
        // invalidApplier reports an error when the applier is missing or not an Applier, before
        // any node is started.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The column node is built with nodeConstructor only when composer.getInserting() is true. Otherwise
        // useNode() is called and no node is constructed.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = B1_2.a(composer);
        B1_2.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        B1_2.b(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The hash is applied only for a newly inserted node or when it differs from the
        // remembered one. A recomposition with an unchanged hash does not call setCompositeKeyHash
        // again.
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // Materializes columnModifier for the node, after the node updates and before the
        // children's group opens.
        skippableUpdate.invoke(W0_2.a(W0_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_permission_warning, composer, 6);
        Modifier iconSize = SizeKt.n(baseModifier, Q0.i_2.o(48));
        // This value feeds the icon's bottom padding, both text paddings and the final spacer, so
        // changing it moves all four together.
        float spacing = 16;
        Modifier iconModifier = PaddingKt.m(iconSize, 0.0F, 0.0F, 0.0F, Q0.i_2.o(spacing), 7, null);
        ColorFilter.Companion colorFilters = ColorFilter.Companion;
        U_2 theme = U_2.a;
        int themeIndex = U_2.b;
        // With a null contentDescription, accessibility treats the icon as decorative, and the
        // color filter is built from a theme value looked up through the composer.
        ImageKt.Image(icon, null, iconModifier, null, null, 0.0F, u0_2.a_2.b(colorFilters, theme.a(composer, themeIndex).r(), 0, 2, null), composer, 440, 56);
        SpacerKt.Spacer(SizeKt.g(baseModifier, Q0.i_2.o(4)), composer, 6);
        Modifier titleModifier = PaddingKt.k(baseModifier, Q0.i_2.o(spacing), 0.0F, 2, null);
        String title = StringResources_androidKt.stringResource(R.string.missing_permissions_title, composer, 6);
        long titleSize = TextUnitKt.getSp(20);
        FontFamily fontFamily = XoAlarmTheme.getShapes();
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight titleWeight = fontWeights.getBold();
        P0.j_2.a_2 textAligns = P0.j_2.b;
        N0_2.b(title, titleModifier, 0L, titleSize, null, titleWeight, fontFamily, 0L, null, P0.j_2.h(textAligns.a()), 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130452);
        SpacerKt.Spacer(SizeKt.g(baseModifier, Q0.i_2.o(8)), composer, 6);
        Modifier messageModifier = PaddingKt.k(baseModifier, Q0.i_2.o(spacing), 0.0F, 2, null);
        // The app name is resolved first and becomes the single format argument of
        // missing_permissions_message.
        String message = StringResources_androidKt.stringResource(R.string.missing_permissions_message, new Object[]{StringResources_androidKt.stringResource(R.string.app_name, composer, 6)}, composer, 70);
        long messageSize = TextUnitKt.getSp(16);
        FontFamily fontFamily2 = XoAlarmTheme.getShapes();
        N0_2.b(message, messageModifier, 0L, messageSize, null, fontWeights.getNormal(), fontFamily2, 0L, null, P0.j_2.h(textAligns.a()), 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130452);
        SpacerKt.Spacer(SizeKt.g(baseModifier, Q0.i_2.o(spacing)), composer, 6);
        ButtonColors buttonColors = P.n_2.a.d(theme.a(composer, themeIndex).Y(), theme.a(composer, themeIndex).F(), 0L, 0L, composer, P.n_2.o << 12, 12);
        // Each composition creates a new PermissionsClickAction around the same captured context,
        // and the button's label comes from MissingPermissionsLambdas.
        ButtonKt.Button(new PermissionsClickAction(context), null, false, null, buttonColors, null, null, null, null, MissingPermissionsLambdas.INSTANCE.getMissingPermissionsLambda1(), composer, 805306368, 494);
        // These four closing calls balance the three startReplaceableGroup() groups and the startReusableNode() call opened above the
        // children. Adding or removing one unbalances them.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
