/*
 * One global flag; volatile makes each write visible to every reading thread.
 */
package state;

/**
 * Whether one of the app's screens is visible: set while a LocationActivity is between onStart
 * and onStop.
 */
public final class ForegroundState {
    public static volatile boolean inForeground;

    private ForegroundState() {
    }
}
