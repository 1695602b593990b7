/*
 * Icon content without a receiver, wrapped as lambda3 by DeleteAlarmDialogSingletons: it loads the
 * drawable named ic_delete and shows it with Icon, or skips its group.
 */
package app.alarm.ui;

import androidx.compose.ui.res.PainterResources_androidKt;
import com.quanobex.moonworshipper.R;
import kotlin.Unit;
import P.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DeleteAlarmLambda3 extends Lambda implements Function2 {
   public static final DeleteAlarmLambda3 INSTANCE = new DeleteAlarmLambda3();

   DeleteAlarmLambda3() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // changed 2 masked with 11 stays 2, so a skipping composer skips; changed 0 draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-748671471, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$DeleteAlarmDialogKt.lambda-3.<anonymous> (DeleteAlarmDialog.kt:47)");
         }

         // Only the drawable differs from the other icon lambdas; the second argument is null here
         // too.
         IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_delete, composer, 6), null, null, 0L, composer, 56, 12);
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
