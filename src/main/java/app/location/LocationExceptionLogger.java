/*
 * Failure listener passing a task's exception to LocationUpdateCallback.logFailure, which reports
 * it.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationExceptionLogger implements OnFailureListener {
   @Override
   public final void onFailure(Exception it) {
      LocationActivity.LocationUpdateCallback.logFailure(it);
   }
}
