/*
 * Text for a button row showing the string resource named cancel, wrapped as lambda2 by
 * AlarmLabelDialogSingletons; it follows the same skip-or-draw and trace pattern as lambda1.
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

final class AlarmLabelLambda2 extends Lambda implements Function3 {
   public static final AlarmLabelLambda2 INSTANCE = new AlarmLabelLambda2();

   AlarmLabelLambda2() {
      super(3);
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      // Throws for a null receiver before any composer call is made.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // changed 16 gives 16 & 81 = 16, so a skipping composer jumps to the group end; changed 48
      // gives 48 & 81 = 16 as well.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2047730095, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmLabelDialogKt.lambda-2.<anonymous> (AlarmLabelDialog.kt:92)");
         }

         // Apart from the resource, this call matches the ok label in lambda1 argument for
         // argument.
         TextKt.Text(StringResources_androidKt.stringResource(R.string.cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
