/*
 * Rejects an alarm ID of -1, appending that fact to each message.
 */
package app.exception;

public final class AlarmIdException extends IllegalStateException {
   public AlarmIdException(String msg) {
      super(msg + ", Alarm ID is -1");
   }
}
