/*
 * Checked exception for a failed GoogleApiClient connection, with the ConnectionResult's text in
 * its message.
 */
package app.exception;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiConnectionException extends Exception {
   public GoogleApiConnectionException(ConnectionResult connectionResult) {
      super("GoogleApiClient connection failed, connection result: " + connectionResult);
   }
}
