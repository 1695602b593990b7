/*
 * Frame layout for a sun that rises from a horizon line given by a SunPositionProvider. initialize
 * must be called first: it stores the provider that sink, rise and riseHigh read. It also hides
 * the view and, on the first layout, places it at or below the horizon and starts the slide up.
 * Every move animates translationY. slideAnimator keeps the latest slide or rise, so
 * cancelAnimation, rise and riseHigh can stop it.
 */
package com.quanobex.moonworshipper.ui.views.sun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class AlarmSunView extends FrameLayout {
  private SunPositionProvider positionProvider;
  private ViewPropertyAnimator slideAnimator;

  public AlarmSunView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void slideToPosition(Boolean slide) {
    // The target is an eighth of the view height above the horizon. Slide selects a 1 s move;
    // otherwise the sun drifts slowly over 20 s. Example: horizon 800 and height 400 give 750.
    this.slideAnimator =
        animate()
            .translationY(positionProvider.getHorizonY() - getHeight() / 8)
            .setDuration(slide ? 1000 : 20000)
            .setInterpolator(new DecelerateInterpolator());
    slideAnimator.start();
  }

  public void cancelAnimation() {
    if (slideAnimator != null) {
      slideAnimator.cancel();
    }
  }

  public void initialize(Boolean slide, SunPositionProvider positionProvider) {
    this.positionProvider = positionProvider;
    setAlpha(0f);
    getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                setAlpha(1);
                // With slide, the sun starts a quarter of its height below the horizon. Example:
                // horizon 800 and height 400 start it at 900.
                final int sunOffsetY =
                    slide
                        ? AlarmSunView.this.positionProvider.getHorizonY() + getHeight() / 4
                        : AlarmSunView.this.positionProvider.getHorizonY();
                setTranslationY(sunOffsetY);

                // Removed before animating so later layouts do not reset the position.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                slideToPosition(slide);
              }
            });
  }

  public void sink() {
    // The target is half the provider's ratio plus half the height. This animation is not kept in
    // slideAnimator, so cancelAnimation does not stop it.
    animate()
        .translationY(positionProvider.getRatio() / 2f + getHeight() / 2)
        .setInterpolator(new DecelerateInterpolator())
        .setDuration(300)
        .start();
  }

  public void rise() {
    if (slideAnimator != null) {
      slideAnimator.cancel();
    }
    // Rises to a quarter of the height above the horizon. Example: horizon 800 and height 400 give
    // 700.
    slideAnimator =
        animate()
            .translationY(positionProvider.getHorizonY() - getHeight() / 4)
            .setInterpolator(new DecelerateInterpolator())
            .setDuration(1000);
    slideAnimator.start();
  }

  public void riseHigh() {
    if (slideAnimator != null) {
      slideAnimator.cancel();
    }
    // Rises to a seventh of the height above the horizon. Integer division applies, so height 400
    // gives 57 and a target of 743.
    slideAnimator =
        animate()
            .translationY(positionProvider.getHorizonY() - getHeight() / 7)
            .setInterpolator(new DecelerateInterpolator())
            .setDuration(1000);
    slideAnimator.start();
  }

  public interface SunPositionProvider {
    float getRatio();

    int getHorizonY();
  }
}
