package app.location;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Only reports the failure and does not retry or recover.
 */
public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
   @Override
   public final void onConnectionFailed(G4.b_2 it) {
      LocationActivity.logConnectionError(it);
   }
}
