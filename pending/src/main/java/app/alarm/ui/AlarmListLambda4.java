/*
 * Icon content with no receiver, wrapped as lambda4 by the holder: it loads a painter resource by
 * ID and passes it to Icon, or skips its group.
 */
package app.alarm.ui;

import B0.PainterResources_androidKt;
import kotlin.Unit;
import P.IconKt;
import R.Composer;
import R.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AlarmListLambda4 extends Lambda implements Function2 {
   public static final AlarmListLambda4 INSTANCE = new AlarmListLambda4();

   AlarmListLambda4() {
      super(2);
   }

   public final void invoke(Composer composer, int changed) {
      // Function2 lambdas use mask 11 and value 2: changed 2 gives 2 and may skip, changed 3 gives
      // 3 & 11 = 3 and always draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(209121086, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmListComposeViewKt.lambda-4.<anonymous> (AlarmListComposeView.kt:261)");
         }

         // The icon gets a null second argument and 0L; only the painter varies across the icon
         // lambdas in these files.
         IconKt.Icon(PainterResources_androidKt.painterResource(2131231204, composer, 6), null, null, 0L, composer, 56, 12);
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
