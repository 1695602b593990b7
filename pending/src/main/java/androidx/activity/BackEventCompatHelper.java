/*
 * Stateless singleton around the platform BackEvent: it builds one from four values and reads each
 * value back, so BackEventCompat reads BackEvent only through it.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompatHelper {
  public static final BackEventCompatHelper INSTANCE = new BackEventCompatHelper();

  private BackEventCompatHelper() {
  }

  /**
   * Argument order matches BackEventCompat's value constructor.
   */
  public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
    return new BackEvent(touchX, touchY, progress, swipeEdge);
  }

  public final float getProgress(BackEvent backEvent) {
    return backEvent.getProgress();
  }

  public final int getSwipeEdge(BackEvent backEvent) {
    return backEvent.getSwipeEdge();
  }

  public final float getTouchX(BackEvent backEvent) {
    return backEvent.getTouchX();
  }

  public final float getTouchY(BackEvent backEvent) {
    return backEvent.getTouchY();
  }
}
