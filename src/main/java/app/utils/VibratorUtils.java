/*
 * Vibrates for a given number of milliseconds, or cancels vibration, through the system Vibrator;
 * on devices without a vibrator both methods do nothing.
 */
package app.utils;

import android.content.Context;
import android.os.Vibrator;

import reporting.ErrorReporter;

public abstract class VibratorUtils {


    @SuppressWarnings("deprecation")
    public static void vibrate(Context context, long milliseconds) {
        // Any exception from vibrate, such as a SecurityException when the VIBRATE permission is
        // missing, is reported rather than propagated.
        try {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null && v.hasVibrator()) {
                v.vibrate(milliseconds);
            }
        } catch (Exception  e) {
            ErrorReporter.report(e);
        }
    }

    public static void cancelVibration(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null && v.hasVibrator()) {
            v.cancel();
        }
    }
}
