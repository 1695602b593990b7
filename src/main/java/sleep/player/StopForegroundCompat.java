/*
 * Static pass-through that takes the sleep sound service out of the foreground, passing the flags
 * through unchanged.
 */
package sleep.player;

import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService;

public abstract class StopForegroundCompat {
    public static void stopForeground(SleepSoundService service, int flags) {
        service.stopForeground(flags);
    }
}
