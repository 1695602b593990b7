/*
 * GIF animation listener that, each time a loop completes, passes its view and the loop number to
 * GifAlarmMoonView's scheduleRefreshLater.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import pl.droidsonroids.gif.AnimationListener;

public final class GifMoonLoopListener implements AnimationListener {
    public final GifAlarmMoonView gifView;

    public GifMoonLoopListener(GifAlarmMoonView gifView) {
        this.gifView = gifView;
    }

    @Override
    public final void onAnimationCompleted(int loopNumber) {
        GifAlarmMoonView.Companion.scheduleRefreshLater(this.gifView, loopNumber);
    }
}
