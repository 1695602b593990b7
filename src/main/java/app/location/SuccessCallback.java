package app.location;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts an Function1 callback to OnSuccessListener and passes the task result through unchanged.
 */
public final class SuccessCallback implements OnSuccessListener {
   public SuccessCallback(Function1 callback) {
      this.callback = callback;
   }

   public final Function1 callback;

   @Override
   public final void onSuccess(Object result) {
      LocationActivity.LocationUpdateCallback.invokeSuccess(this.callback, result);
   }
}
