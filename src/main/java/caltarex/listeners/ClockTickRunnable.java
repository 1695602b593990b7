package caltarex.listeners;

import com.quanobex.moonworshipper.ui.caltarex.ClockTickTask;
import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;

public final class ClockTickRunnable implements Runnable {

    public final CaltarexActivity activity;

    public ClockTickRunnable(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Unlike the other runnables here, this calls ClockTickTask rather than a
        // CaltarexActivity method.
        ClockTickTask.updateClock(this.activity);
    }
}
