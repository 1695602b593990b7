/*
 * Adds three window flags to the activity's window, declared as show-when-locked, turn-screen-on
 * and keep-screen-on. On API level O_MR1 and later it also calls the matching activity-level
 * setters through two helpers.
 */
package alarm3;

import android.os.Build;
import android.view.Window;

import app.location.LocationActivity;

public abstract class LockScreenHelper {

    public static void applyLockScreenFlags(LocationActivity locationActivity) {
        Window window = locationActivity.getWindow();

        final int FLAG_SHOW_WHEN_LOCKED = 0x00080000;
        final int FLAG_TURN_SCREEN_ON = 0x00200000;
        final int FLAG_KEEP_SCREEN_ON = 0x00000080;

        window.addFlags(FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(FLAG_TURN_SCREEN_ON);
        window.addFlags(FLAG_KEEP_SCREEN_ON);

        // Anwenden der API-Level-spezifischen Methoden
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The window flags above are added on every API level. These two calls run in addition
            // to them, not instead.
            ShowWhenLockedHelper.setShowWhenLocked(locationActivity, true);
            TurnScreenOnHelper.setTurnScreenOn(locationActivity, true);
        }
    }

}
