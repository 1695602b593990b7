/*
 * Body of one lazy-list item. The typed invoke either draws its single element or skips its whole
 * group, and the generic invoke unpacks the Function3 call into it.
 */
package app.alarm.ui;

import A.M_2;
import B.LazyItemScope;
import kotlin.Unit;
import Q0.i_2;
import R.Composer;
import R.ComposerKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlarmListLambda1 extends Lambda implements Function3 {
   public static final AlarmListLambda1 INSTANCE = new AlarmListLambda1();

   AlarmListLambda1() {
      // Arity 3 matches the generic invoke below: item scope, composer and changed flags.
      super(3);
   }

   public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // Draws unless the masked flags equal 16 and the composer allows skipping; changed 18 gives
      // 18 & 81 = 16 and may skip, while changed 0 gives 0 and always draws.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1238665513, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmListComposeViewKt.lambda-1.<anonymous> (AlarmListComposeView.kt:232)");
         }

         // Fixed 144 dp element in the list
         M_2.a(l_2.g(Modifier.Companion, i_2.o(144)), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // A null flags object fails at intValue before anything is drawn.
      this.invoke((LazyItemScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
