/*
 * Singleton helper for a view's entrance animation. animateWhenLaidOut attaches a
 * MoonEntranceListener that, after the next layout, shrinks and hides the view and posts the
 * grow-in. animateView then plays a 600 ms overshoot animation to full opacity at 1.1 scale.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

public final class MoonAnimator {
    public static final MoonAnimator INSTANCE = new MoonAnimator();

    private MoonAnimator() {
    }

    public static final void animateView(MoonAnimator animator, View view) {
        animator.playEntranceAnimation(view);
    }

    public static final void animateWhenLaidOut(View view, long delay) {
        // A null view or null tree observer means nothing is scheduled.
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new MoonEntranceListener(view, delay));
            }
        }
    }

    private final void playEntranceAnimation(View view) {
        if (view != null) {
            // The overshoot interpolator briefly passes the 1.1 target before settling on it.
            view.animate()
                    .setInterpolator(new OvershootInterpolator())
                    .alpha(1.0f)
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(600)
                    .start();
        }
    }
}
