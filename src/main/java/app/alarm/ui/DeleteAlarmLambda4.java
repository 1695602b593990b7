/*
 * Text content without a receiver showing the string resource named alarm_delete_title, wrapped as
 * lambda4 by DeleteAlarmDialogSingletons.
 */
package app.alarm.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import com.quanobex.moonworshipper.R;
import kotlin.Unit;
import P.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DeleteAlarmLambda4 extends Lambda implements Function2 {
   public static final DeleteAlarmLambda4 INSTANCE = new DeleteAlarmLambda4();

   DeleteAlarmLambda4() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // With mask 11, changed 3 gives 3 and draws, while changed 2 lets a skipping composer jump
      // to the group end.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1222697454, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$DeleteAlarmDialogKt.lambda-4.<anonymous> (DeleteAlarmDialog.kt:44)");
         }

         // Plain Text call with the looked-up string and null, zero or false for every other
         // parameter.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.alarm_delete_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Casts the composer, unboxes the flags and returns Unit to satisfy the Object result of
      // Function2.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
