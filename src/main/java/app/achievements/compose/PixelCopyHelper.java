/*
 * Static wrapper over PixelCopy.request. It copies srcRect of the window into destBitmap and
 * reports the result code to listener through the listenerThread Handler.
 */
package app.achievements.compose;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.Window;

public abstract class PixelCopyHelper {

  public static void requestPixelCopy(Window window, Rect srcRect, Bitmap destBitmap,
                                      PixelCopy.OnPixelCopyFinishedListener listener, Handler listenerThread) {
    PixelCopy.request(window, srcRect, destBitmap, listener, listenerThread);
  }

}
