package app.alarm.helpers;

/**
 * Checked exception carrying a message and the exception that caused it.
 */
public final class AlarmSetupException extends Exception {
    public AlarmSetupException(String str, Exception exc) {
        super(str, exc);
        ba.p_2.g(str, "message");
        ba.p_2.g(exc, "cause");
    }
}
