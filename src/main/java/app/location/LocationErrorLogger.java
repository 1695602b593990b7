/*
 * Failure listener forwarding a task's exception to LocationActivity.logFailure for error
 * reporting.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationErrorLogger implements OnFailureListener {
   @Override
   public final void onFailure(Exception it) {
      LocationActivity.logFailure(it);
   }
}
