package app.location;

import app.functions.l_2;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts an l_2 callback to OnSuccessListener and passes the task result through unchanged.
 */
public final class SuccessCallback implements OnSuccessListener {
   public SuccessCallback(l_2 callback) {
      this.callback = callback;
   }

   public final l_2 callback;

   @Override
   public final void onSuccess(Object result) {
      LocationActivity.LocationUpdateCallback.invokeSuccess(this.callback, result);
   }
}
