/*
 * Text for a button row that shows the string resource named ok, wrapped as lambda1 by
 * AlarmLabelDialogSingletons. It null-checks the receiver, then draws inside optional trace events
 * unless the group can be skipped.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.RowScope;
import com.quanobex.moonworshipper.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import P.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlarmLabelLambda1 extends Lambda implements Function3 {
   public static final AlarmLabelLambda1 INSTANCE = new AlarmLabelLambda1();

   AlarmLabelLambda1() {
      super(3);
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // The body runs unless the flags masked with 81 equal 16 and the composer is skipping;
      // changed 80 gives 80 & 81 = 80, so it draws.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1812731603, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmLabelDialogKt.lambda-1.<anonymous> (AlarmLabelDialog.kt:83)");
         }

         // The string is looked up through the composer each time the body runs; every other Text
         // parameter is null, zero or false.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // Casting happens before the typed call, so a wrong receiver type fails here rather than in
      // the null check.
      this.invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
