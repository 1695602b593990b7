/*
 * Animator listener that finishes a moon view's animation once. On the first end it marks the view
 * finished and shows the snooze or release state. It then posts finishAnimation one second later,
 * which notifies the view's AnimationListener and returns it to the Default state.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatedMoonEndListener extends AnimatorListenerAdapter {
    final MoonViewBase moonView;
    final boolean snooze;

    AnimatedMoonEndListener(MoonViewBase moonView, boolean snooze) {
        this.moonView = moonView;
        this.snooze = snooze;
    }

    public static void finishAnimation(MoonViewBase moonView) {
        MoonViewBase.AnimationListener animationListener = moonView.animationListener;
        animationListener.onAnimationComplete();
        moonView.setCurrentState(MoonViewBase.MoonState.Default);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // isFinished guards against repeated end callbacks, so a later end does nothing.
        if (!this.moonView.isFinished) {
            this.moonView.isFinished = true;
            this.moonView.showSnoozeRelease(this.snooze);
            final MoonViewBase moonViewBase = this.moonView;
            moonViewBase.postDelayed(new AnimatedMoonDelayRunnable(moonViewBase), 1000);
        }
    }
}
