/*
 * Icon content with no receiver, wrapped as lambda3 by AlarmLabelDialogSingletons: it loads the
 * drawable named ic_label with painterResource and shows it with Icon, or skips its group.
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

final class AlarmLabelLambda3 extends Lambda implements Function2 {
   public static final AlarmLabelLambda3 INSTANCE = new AlarmLabelLambda3();

   AlarmLabelLambda3() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // Two-argument lambdas test mask 11 against 2: changed 2 may skip, changed 6 gives 6 & 11 =
      // 2 and may skip too, changed 1 always draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-297640141, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmLabelDialogKt.lambda-3.<anonymous> (AlarmLabelDialog.kt:72)");
         }

         // The second argument is null; the rest match the other icon lambdas.
         IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_label, composer, 6), null, null, 0L, composer, 56, 12);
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
