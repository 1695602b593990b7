package app.alarm.listeners;

/**
 * What the alarm view model tells the screen that shows its alarms.
 */
public interface AlarmListeners {
    /** The listener told when an alarm on the screen stops, e.g. a power nap cancelled from the list. */
    StopListener get();

    interface StopListener {
        void onStop();
    }
}
