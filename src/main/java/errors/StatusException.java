/*
 * Checked exception that pairs a message with an int code. Both constructors pass the message
 * through Preconditions.checkNotEmpty, so a null or empty message fails before the code is stored.
 */
package errors;

import com.google.android.gms.common.internal.Preconditions;

public class StatusException extends Exception {
   private final int code;

   public int getCode() {
      return this.code;
   }

   public StatusException(String message, int code) {
      super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
      this.code = code;
   }

   public StatusException(String message, int code, Throwable cause) {
      super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
      this.code = code;
   }
}
