/*
 * Builds six composable lambdas once, when the class is first loaded, and keeps them in public
 * static fields for the alarm list code to read.
 */
package app.alarm.ui;

import Z.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the composable lambdas used by the alarm list view.
 */
public final class AlarmListComposeViewSingletons {
   /**
    * lambda1 to lambda3 take a receiver scope plus composer and flags, so they are Function3;
    * lambda4 to lambda6 take only composer and flags and are Function2.
    */
   public static Function3 lambda1;
   public static Function3 lambda2;
   public static Function3 lambda3;
   public static Function2 lambda4;
   public static Function2 lambda5;
   public static Function2 lambda6;
   public static final AlarmListComposeViewSingletons INSTANCE;

   /**
    * Only lambda1 has a getter here.
    */
   public final Function3 getLambda1() {
      return lambda1;
   }

   static {
      INSTANCE = new AlarmListComposeViewSingletons();
      // Each key matches the one its lambda class passes to traceEventStart, so a key changed here
      // should be changed there too.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(1238665513, false, AlarmListLambda1.INSTANCE);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(108138808, false, AlarmListLambda2.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(775520698, false, AlarmListLambda3.INSTANCE);
      lambda4 = ComposableLambdaKt.composableLambdaInstance(209121086, false, AlarmListLambda4.INSTANCE);
      lambda5 = ComposableLambdaKt.composableLambdaInstance(-1604671617, false, AlarmListLambda5.INSTANCE);
      lambda6 = ComposableLambdaKt.composableLambdaInstance(876502976, false, AlarmListLambda6.INSTANCE);
   }
}
