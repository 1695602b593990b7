/*
 * Runnable that holds one CaltarexActivity and passes it to StateResetTask.dispatch each time run
 * is called; it keeps no other state and makes no decisions itself.
 */
package caltarex.listeners;

import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;
import com.quanobex.moonworshipper.ui.caltarex.StateResetTask;

public final class StateResetRunnable implements Runnable {

    public final CaltarexActivity activity;

    public StateResetRunnable(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StateResetTask.dispatch(this.activity);
    }
}
