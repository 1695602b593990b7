/*
 * Checked exception for a failed fallback ringtone, with a fixed message and an optional cause.
 */
package app.exception;

public final class RingtoneFallbackException extends Exception {
   public RingtoneFallbackException() {
      this(null);
   }

   public RingtoneFallbackException(Throwable cause) {
      super("Failed to play fallback ringtone. Not playing anything", cause);
   }
}
