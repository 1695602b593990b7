/*
 * Checked exception whose message and cause live in its own fields and come back through
 * overridden getters, not through Exception's constructor.
 */
package app.logging;

public final class LoggerInitException extends Exception {
  private final Throwable cause;

  private final String message;

  public LoggerInitException(String message, Throwable cause) {
    this.message = message;
    this.cause = cause;
  }

  @Override
  public Throwable getCause() {
    return this.cause;
  }

  @Override
  public String getMessage() {
    return this.message;
  }
}
