/*
 * Text content without a receiver showing the string resource named alarm_label, wrapped as
 * lambda5 by AlarmLabelDialogSingletons; it either draws inside optional trace events or skips its
 * group.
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

final class AlarmLabelLambda5 extends Lambda implements Function2 {
   public static final AlarmLabelLambda5 INSTANCE = new AlarmLabelLambda5();

   AlarmLabelLambda5() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // Trace start and end are both guarded by isTraceInProgress and sit in the same branch,
         // so the skip branch emits no trace event.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1533452869, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmLabelDialogKt.lambda-5.<anonymous> (AlarmLabelDialog.kt:106)");
         }

         // Same plain Text call as lambda4 with a different resource.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.alarm_label, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
