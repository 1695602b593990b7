/*
 * Closes a Closeable and does nothing when it is null. With no cause, a close failure propagates.
 * With a cause, the close failure is passed along with the cause to O9.a_2.a and is not rethrown.
 */
package io;

import java.io.Closeable;

public abstract class CloseablesKt {
   public static final void closeFinally(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
            } else {
               try {
                  closeable.close();
               } catch (Throwable closeError) {
                  O9.a_2.a(cause, closeError);
               }
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow lets close()'s checked IOException escape even though this method declares
         // none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
