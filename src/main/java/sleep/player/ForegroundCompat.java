/*
 * Static pass-through that starts the sleep sound service in the foreground with an id, a
 * notification and a service type.
 */
package sleep.player;

import android.app.Notification;

import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService;

public abstract class ForegroundCompat {
    public static void startForeground(SleepSoundService service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
