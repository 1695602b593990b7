/*
 * Runnable that, when posted and run, completes a moon view's animation through
 * AnimatedMoonEndListener.finishAnimation.
 */
package com.quanobex.moonworshipper.ui.views.moon;

public final class AnimatedMoonDelayRunnable implements Runnable {
    public final MoonViewBase moonView;

    public AnimatedMoonDelayRunnable(MoonViewBase moonView) {
        this.moonView = moonView;
    }

    @Override
    public final void run() {
        AnimatedMoonEndListener.finishAnimation(this.moonView);
    }
}
