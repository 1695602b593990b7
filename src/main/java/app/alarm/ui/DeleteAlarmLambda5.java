/*
 * Text content without a receiver showing the string resource named delete_alarm_message, wrapped
 * as lambda5 by DeleteAlarmDialogSingletons; unlike the other texts in this dialog it also passes
 * an alignment.
 */
package app.alarm.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import com.quanobex.moonworshipper.R;
import kotlin.Unit;
import P.TextKt;
import P0.TextAlign;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DeleteAlarmLambda5 extends Lambda implements Function2 {
   public static final DeleteAlarmLambda5 INSTANCE = new DeleteAlarmLambda5();

   DeleteAlarmLambda5() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // changed 6 gives 6 & 11 = 2, so a skipping composer skips; changed 7 gives 3 and draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1696723437, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$DeleteAlarmDialogKt.lambda-5.<anonymous> (DeleteAlarmDialog.kt:76)");
         }

         // Differs from the plain label calls only in the tenth argument, a TextAlign value, and
         // the final integer, 130558 instead of 131070.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.delete_alarm_message, composer, 6), null, 0L, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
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
