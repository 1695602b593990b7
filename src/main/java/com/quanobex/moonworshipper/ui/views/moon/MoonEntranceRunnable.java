/*
 * Runnable posted after the entrance delay; it plays the entrance animation on its view through
 * MoonEntranceListener.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import android.view.View;

public final class MoonEntranceRunnable implements Runnable {
    public final View view;

    public MoonEntranceRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        MoonEntranceListener.playEntrance(this.view);
    }
}
