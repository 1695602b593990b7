/*
 * Text-button label wrapped as lambda3 by the holder: when the composer can't skip, one string
 * resource is loaded by ID and shown as Text.
 */
package app.alarm.ui;

import A.RowScope;
import B0.StringResources_androidKt;
import kotlin.Unit;
import P.TextKt;
import R.Composer;
import R.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlarmListLambda3 extends Lambda implements Function3 {
   public static final AlarmListLambda3 INSTANCE = new AlarmListLambda3();

   AlarmListLambda3() {
      super(3);
   }

   public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // With mask 81, changed 16 yields 16 and lets a skipping composer skip; changed 17 yields 17
      // & 81 = 17, so it redraws.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(775520698, changed, -1, "com.example.alarmclock.ui.main.list.ComposableSingletons$AlarmListComposeViewKt.lambda-3.<anonymous> (AlarmListComposeView.kt:281)");
         }

         // Loads the string through the current composer each time the body runs, then passes it
         // with defaults for all other Text parameters.
         TextKt.Text(StringResources_androidKt.stringResource(2132017951, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // The receiver is cast to RowScope; any other type throws ClassCastException here.
      this.invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
