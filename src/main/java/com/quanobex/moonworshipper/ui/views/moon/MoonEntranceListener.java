/*
 * One-shot layout listener that prepares a view for its entrance. On the first global layout it
 * sets scale 0.3 and alpha 0, then posts MoonEntranceRunnable after the stored delay to play the
 * animation.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import android.view.View;
import android.view.ViewTreeObserver;

public final class MoonEntranceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final long delay;

    MoonEntranceListener(View view, long delay) {
        this.view = view;
        this.delay = delay;
    }

    public static void playEntrance(View view) {
        MoonAnimator.animateView(MoonAnimator.INSTANCE, view);
    }

    @Override
    public void onGlobalLayout() {
        View target = this.view;
        if (target != null) {
            long delay = this.delay;
            // Start small and invisible, then grow in after the delay
            target.setScaleX(0.3f);
            target.setScaleY(0.3f);
            target.setAlpha(0.0f);
            // Removed right away so later layouts do not reset the view mid-animation.
            target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            target.postDelayed(new MoonEntranceRunnable(target), delay);
        }
    }
}
