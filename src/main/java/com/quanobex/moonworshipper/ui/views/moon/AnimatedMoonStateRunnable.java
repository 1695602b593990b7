/*
 * Runnable that, when run, calls MoonViewBase.resetAfterDragging on the moon view it holds.
 */
package com.quanobex.moonworshipper.ui.views.moon;

public final class AnimatedMoonStateRunnable implements Runnable {
  public final MoonViewBase moonView;

  public AnimatedMoonStateRunnable(MoonViewBase moonView) {
    this.moonView = moonView;
  }

  @Override
  public final void run() {
    MoonViewBase.resetAfterDragging(this.moonView);
  }
}
