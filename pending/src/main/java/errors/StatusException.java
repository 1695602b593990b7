package errors;

import com.google.android.gms.common.internal.s_2;

/**
 * Exception carrying an integer status code with its message; the code is fixed at construction.
 */
public class StatusException extends Exception {
   private final int code;

   public int getCode() {
      return this.code;
   }

   public StatusException(String message, int code) {
      super(s_2.h(message, "Provided message must not be empty."));
      this.code = code;
   }

   public StatusException(String message, int code, Throwable cause) {
      super(s_2.h(message, "Provided message must not be empty."), cause);
      this.code = code;
   }
}
