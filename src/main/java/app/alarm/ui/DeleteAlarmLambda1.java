/*
 * Text for a button row showing the string resource named yes, wrapped as lambda1 by
 * DeleteAlarmDialogSingletons. The typed invoke null-checks the receiver, then either skips the
 * group or draws the text with optional trace events; the generic invoke feeds it from the untyped
 * call.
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

final class DeleteAlarmLambda1 extends Lambda implements Function3 {
   public static final DeleteAlarmLambda1 INSTANCE = new DeleteAlarmLambda1();

   DeleteAlarmLambda1() {
      super(3);
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // changed 0 gives 0, not 16, so the text is always drawn; only when the masked flags equal
      // 16 may a skipping composer skip.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-757653109, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$DeleteAlarmDialogKt.lambda-1.<anonymous> (DeleteAlarmDialog.kt:61)");
         }

         // The string is fetched through the composer on each run; every other Text parameter is
         // null, zero or false.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.yes, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      this.invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
