package alarm3;

/**
 * Where a snooze or dismiss request came from. The service logs it after the action
 * ("action.snooze:Notification") and decides by it whether an attached alarm screen animates first.
 */
public enum AlarmSource {
    /** The ringing screen itself. */
    AlarmActivity,
    /** The auto-snooze timer of the service, after the snooze-after interval. */
    AutoSnoozeAfterInterval,
    /** A gesture the service sees without a screen, such as flipping the phone. */
    External,
    /** A snooze or dismiss action of the alarm notification. */
    Notification
}
