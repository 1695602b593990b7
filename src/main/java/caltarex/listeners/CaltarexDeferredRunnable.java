/*
 * Runnable that holds one CaltarexActivity and, when run, passes it to the static
 * CaltarexActivity.runDeferred; it adds no logic of its own.
 */
package caltarex.listeners;

import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;

public final class CaltarexDeferredRunnable implements Runnable {

    public final CaltarexActivity activity;

    public CaltarexDeferredRunnable(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CaltarexActivity.runDeferred(this.activity);
    }
}
