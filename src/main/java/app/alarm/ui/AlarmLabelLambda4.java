/*
 * Text content without a receiver that shows the string resource named alarm_label_title, wrapped
 * as lambda4 by AlarmLabelDialogSingletons.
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

final class AlarmLabelLambda4 extends Lambda implements Function2 {
   public static final AlarmLabelLambda4 INSTANCE = new AlarmLabelLambda4();

   AlarmLabelLambda4() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // changed 10 gives 10 & 11 = 10, not 2, so the text is drawn even if the composer could
      // skip.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1632590708, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmLabelDialogKt.lambda-4.<anonymous> (AlarmLabelDialog.kt:69)");
         }

         // Plain Text call: only the string varies, every other parameter is null, zero or false.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.alarm_label_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Casts and unboxes the generic arguments, runs the typed body and returns Unit, since
      // Function2 must return a value.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
