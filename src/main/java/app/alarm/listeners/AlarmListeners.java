/*
 * The view model calls its screen through this interface: one call fetches the stop listener, and
 * the other asks for an undo snackbar by alarm id.
 */
package app.alarm.listeners;

/**
 * What the alarm view model tells the screen that shows its alarms.
 */
public interface AlarmListeners {
    /** The listener told when an alarm on the screen stops, e.g. a power nap cancelled from the list. */
    StopListener get();

    /** Shows the undo snackbar for the alarm with this id, just deleted from the list. */
    void showSnackbar(int alarmId);

    interface StopListener {
        void onStop();
    }
}
