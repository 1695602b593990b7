package bedtime.reminder.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BedtimeReminderDialogComposables {
    public static final BedtimeReminderDialogComposables INSTANCE = new BedtimeReminderDialogComposables();

    /**
     * Keys must stay equal to the ones each lambda passes to ComposerKt.traceEventStart.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-661874372, false, BedtimeReminderDialogLambda1.INSTANCE);

    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(1437864058, false, BedtimeReminderDialogLambda2.INSTANCE);

    /**
     * lambda3 and lambda4 take two arguments and are typed Function2; the others take three and are
     * typed Function3.
     */
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(588309110, false, BedtimeReminderDialogLambda3.INSTANCE);

    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1638178325, false, BedtimeReminderDialogLambda4.INSTANCE);

    public static Function3 lambda5 = ComposableLambdaKt.composableLambdaInstance(910589005, false, BedtimeReminderDialogLambda5.INSTANCE);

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

    public final Function3 getLambda5() {
        return lambda5;
    }
}
