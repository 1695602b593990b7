/*
 * Connection-failure listener that passes the result to LocationActivity.handleConnectionResult
 * for its activity, which requests the last location only when the result reports success.
 */
package app.location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailureForwarder implements GoogleApiClient.OnConnectionFailedListener {
   public final LocationActivity activity;

   public ConnectionFailureForwarder(LocationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onConnectionFailed(ConnectionResult it) {
      LocationActivity.handleConnectionResult(this.activity, it);
   }
}
