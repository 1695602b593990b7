/*
 * Builds five composable lambdas once at class load, keeps them in public static fields and offers
 * a getter for each on the shared INSTANCE.
 */
package app.alarm.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the composable lambdas used by the delete alarm dialog.
 */
public final class DeleteAlarmDialogSingletons {
   /**
    * lambda1 and lambda2 take a RowScope receiver and are Function3; lambda3 to lambda5 are
    * Function2 and take only composer and flags.
    */
   public static Function3 lambda1;
   public static Function3 lambda2;
   public static Function2 lambda3;
   public static Function2 lambda4;
   public static Function2 lambda5;
   public static final DeleteAlarmDialogSingletons INSTANCE;

   public final Function3 getLambda1() {
      return lambda1;
   }

   public final Function3 getLambda2() {
      return lambda2;
   }

   public final Function2 getLambda3() {
      return lambda3;
   }

   public final Function2 getLambda4() {
      return lambda4;
   }

   public final Function2 getLambda5() {
      return lambda5;
   }

   static {
      // INSTANCE is set before the lambdas, so it is already non-null while they are being built.
      INSTANCE = new DeleteAlarmDialogSingletons();
      // Every key here equals the traceEventStart key in the matching lambda class; changing one
      // without the other splits them.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-757653109, false, DeleteAlarmLambda1.INSTANCE);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-1705705075, false, DeleteAlarmLambda2.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(-748671471, false, DeleteAlarmLambda3.INSTANCE);
      lambda4 = ComposableLambdaKt.composableLambdaInstance(-1222697454, false, DeleteAlarmLambda4.INSTANCE);
      lambda5 = ComposableLambdaKt.composableLambdaInstance(-1696723437, false, DeleteAlarmLambda5.INSTANCE);
   }
}
