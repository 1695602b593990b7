package navigation;

/**
 * What the main screen does for its Navigator.
 */
public interface NavigatorCallbacks {
    /** Shows the undo snackbar for the alarm with the given id. */
    void showSnackbar(int alarmId);

    /** Brings the screen up to date after an alarm stopped: list, widgets and notifications. */
    void onSnackbarAction();
}
