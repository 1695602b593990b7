/*
 * Emits a column layout holding one aligned Text, wrapped as lambda6 by the holder. Unlike the
 * other lambdas it builds the layout node step by step: it opens nested groups, creates or reuses
 * a node, writes measure policy, locals and key hash onto it, applies the modifier, emits the
 * child, then closes everything in reverse order.
 */
package app.alarm.ui;

import A.Arrangement;
import A.ColumnKt;
import A.ColumnScopeInstance;
import B0.StringResources_androidKt;
import kotlin.Unit;
import P.TextKt;
import P0.TextAlign;
import R.Applier;
import R.ComposablesKt;
import R.Composer;
import R.ComposerKt;
import R.CompositionLocalMap;
import R.SkippableUpdater;
import R.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import d0.Alignment;
import w0.LayoutKt;
import w0.MeasurePolicy;
import y0.ComposeUiNode;

final class AlarmListLambda6 extends Lambda implements Function2 {
   public static final AlarmListLambda6 INSTANCE = new AlarmListLambda6();

   AlarmListLambda6() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // Same Function2 skip test: changed 2 masked by 11 stays 2 and may skip; changed 0 draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(876502976, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmListComposeViewKt.lambda-6.<anonymous> (AlarmListComposeView.kt:285)");
         }

         // Inlined column layout holding a single aligned text
         Alignment.Horizontal it = Alignment.Companion.f();
         // First of three replaceable groups opened here; the three endReplaceableGroup calls
         // below close them innermost first, so adding or removing a start needs a matching end.
         composer.startReplaceableGroup(-483455358);
         Modifier.Companion modifier = Modifier.Companion;
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), it, composer, 48);
         composer.startReplaceableGroup(-1323940314);
         // Hash and local map are read while still outside the node and written onto it once it
         // exists.
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
         Function0 factory = uiNodeCompanion.getConstructor();
         Function3 materializerOf = LayoutKt.materializerOf(modifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // Inserting creates a node from the factory; on later passes the existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.a(composer);
         // Measure policy and locals are handed to Updater.b on every run of this branch; only the
         // hash write below is guarded.
         Updater.b(updater, columnMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
         Updater.b(updater, localMap, uiNodeCompanion.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = uiNodeCompanion.getSetCompositeKeyHash();
         // Writes the hash only when inserting or when it differs from the remembered value:
         // remembered 42 and current 42 skip the write, current 43 updates both the remembered
         // value and the node.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
         // Same Text call as the plain labels except that the tenth argument carries a TextAlign
         // value and the final integer is 130558 instead of 131070.
         TextKt.Text(StringResources_androidKt.stringResource(2132017256, composer, 6), null, 0L, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
         composer.endReplaceableGroup();
         // Closes the node from startReusableNode after the content group ends and before the two
         // outer groups end.
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
