/*
 * Connection-failure listener that hands each result to LocationActivity.logConnectionError, which
 * reports it wrapped in a GoogleApiConnectionException.
 */
package app.location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
   @Override
   public final void onConnectionFailed(ConnectionResult it) {
      LocationActivity.logConnectionError(it);
   }
}
