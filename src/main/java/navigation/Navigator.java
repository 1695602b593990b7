package navigation;

import app.alarm.listeners.AlarmListeners;

/**
 * The main screen's listener for the alarm view model: when an alarm on the screen stops, the
 * screen's callbacks bring the list, the widgets and the notifications up to date.
 */
public final class Navigator implements AlarmListeners, AlarmListeners.StopListener {
    private final NavigatorCallbacks callbacks;

    public Navigator(NavigatorCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public AlarmListeners.StopListener get() {
        return this;
    }

    @Override
    public void onStop() {
        this.callbacks.onSnackbarAction();
    }
}
