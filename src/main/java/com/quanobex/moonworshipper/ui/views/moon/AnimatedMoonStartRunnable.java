/*
 * Runnable that, when run, calls MoonViewBase.startAfterDragging on the moon view it holds.
 */
package com.quanobex.moonworshipper.ui.views.moon;

public final class AnimatedMoonStartRunnable implements Runnable {
  public final MoonViewBase moonView;

  public AnimatedMoonStartRunnable(MoonViewBase moonView) {
    this.moonView = moonView;
  }

  @Override
  public final void run() {
    MoonViewBase.startAfterDragging(this.moonView);
  }
}
