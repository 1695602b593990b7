/*
 * Forwards a show-when-locked setting to the given activity's setShowWhenLocked method.
 */
package alarm3;

import app.location.LocationActivity;

public abstract class ShowWhenLockedHelper {

    public static void setShowWhenLocked(LocationActivity locationActivity, boolean show) {
        locationActivity.setShowWhenLocked(show);
    }
}
