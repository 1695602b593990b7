/*
 * Forwards to ProgressBar.setProgress(int, boolean), which animates the change when animate is
 * true.
 */
package app.ui.challenge;

import android.widget.ProgressBar;

public abstract class ProgressBarsKt {
   public static void setProgress(ProgressBar bar, int progress, boolean animate) {
      bar.setProgress(progress, animate);
   }
}
