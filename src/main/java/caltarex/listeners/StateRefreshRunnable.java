/*
 * Runnable tied to one CaltarexActivity that, when run, hands it to StateRefreshTask.dispatch on
 * whichever thread executes it, with no state beyond that reference.
 */
package caltarex.listeners;

import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;
import com.quanobex.moonworshipper.ui.caltarex.StateRefreshTask;

public final class StateRefreshRunnable implements Runnable {

    public final CaltarexActivity activity;

    public StateRefreshRunnable(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StateRefreshTask.dispatch(this.activity);
    }
}
