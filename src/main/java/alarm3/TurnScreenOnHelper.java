/*
 * Forwards a turn-screen-on setting to the given activity's setTurnScreenOn method.
 */
package alarm3;

import app.location.LocationActivity;

public abstract class TurnScreenOnHelper {

    public static void setTurnScreenOn(LocationActivity locationActivity, boolean show) {
        locationActivity.setTurnScreenOn(show);
    }
}
