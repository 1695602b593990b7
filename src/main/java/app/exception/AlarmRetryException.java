/*
 * Carries no state of its own: the constructor only appends the serialized alarm to a fixed
 * message, and as an unchecked exception it needs no throws clause.
 */
package app.exception;

/**
 * Reported when the alarm service was destroyed ten times without a snooze or dismiss and stops
 * ringing again. The message carries the alarm's serialized data (null when the service had none).
 */
public final class AlarmRetryException extends RuntimeException {
   public AlarmRetryException(String serializedAlarm) {
      super("Alarm service destroyed too often without snooze or dismiss, alarm: " + serializedAlarm);
   }
}
