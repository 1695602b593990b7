/*
 * GIF animation listener that, each time a loop completes, passes its view and the loop number to
 * GifAlarmMoonView's scheduleRefresh.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import pl.droidsonroids.gif.AnimationListener;

public final class GifMoonFrameListener implements AnimationListener {
    public final GifAlarmMoonView gifView;

    public GifMoonFrameListener(GifAlarmMoonView gifView) {
        this.gifView = gifView;
    }

    @Override
    public final void onAnimationCompleted(int loopNumber) {
        GifAlarmMoonView.Companion.scheduleRefresh(this.gifView, loopNumber);
    }
}
