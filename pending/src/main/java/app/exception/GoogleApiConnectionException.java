package app.exception;

public final class GoogleApiConnectionException extends Exception {
   public GoogleApiConnectionException(G4.b_2 connectionResult) {
      // The result is concatenated into the message, so its string form appears in every report.
      super("GoogleApiClient connection failed, connection result: " + connectionResult);
   }
}
