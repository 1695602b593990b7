/*
 * Immutable snapshot of a back gesture holding touch coordinates, progress and swipe edge. It is
 * built from raw values or copied from a platform BackEvent through BackEventCompatHelper. Only
 * progress and swipe edge have getters; the touch coordinates appear only in toString.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
  public static final BackEventCompat.Companion Companion = new BackEventCompat.Companion();
  private final float progress;
  private final int swipeEdge;
  private final float touchX;
  private final float touchY;

  public BackEventCompat(float touchX, float touchY, float progress, int swipeEdge) {
    this.touchX = touchX;
    this.touchY = touchY;
    this.progress = progress;
    this.swipeEdge = swipeEdge;
  }

  public BackEventCompat(BackEvent backEvent) {
    // Reads each value through the helper singleton and hands it to the value constructor, so the
    // order here must stay touchX, touchY, progress, swipeEdge.
    this(BackEventCompatHelper.INSTANCE.getTouchX(backEvent), BackEventCompatHelper.INSTANCE.getTouchY(backEvent), BackEventCompatHelper.INSTANCE.getProgress(backEvent), BackEventCompatHelper.INSTANCE.getSwipeEdge(backEvent));
  }

  public final float getProgress() {
    return this.progress;
  }

  public final int getSwipeEdge() {
    return this.swipeEdge;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("BackEventCompat{touchX=");
    builder.append(this.touchX);
    builder.append(", touchY=");
    builder.append(this.touchY);
    builder.append(", progress=");
    builder.append(this.progress);
    builder.append(", swipeEdge=");
    builder.append(this.swipeEdge);
    builder.append('}');
    return builder.toString();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
