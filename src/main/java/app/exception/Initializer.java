/*
 * Abstract exception type exposing a single shared Starter; its private constructor prevents other
 * instances.
 */
package app.exception;

public abstract class Initializer extends IllegalStateException {
   public static final Initializer.Starter starter = new Initializer.Starter();

   public static final class Starter {
      private Starter() {
      }

      // Intentionally does nothing.
      public final void start() {
      }
   }
}
