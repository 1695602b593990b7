/*
 * Keeps at most one static partial wake lock: acquiring while one exists does nothing, and release
 * clears the reference so the next acquire makes a new one.
 */
package alarm3;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

public abstract class WakeLockManager {

    private static PowerManager.WakeLock wakeLock;

    public static void acquireWakeLock(Context context) {
        if (wakeLock != null) return;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wakey:alarmlock");
        // Auto-releases after one hour (3600000 ms) if never released.
        wakeLock.acquire(TimeUnit.HOURS.toMillis(1));
    }

    public static void releaseWakeLock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }
}
