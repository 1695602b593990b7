/*
 * Receives snooze and dismiss requests, each carrying the source of the action and a test flag.
 */
package alarm3;

public interface AlarmActionListener {
    void snooze(AlarmSource source, boolean isTest);

    void dismiss(AlarmSource source, boolean isTest);
}
