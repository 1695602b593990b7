/*
 * Posted once per sort, even when registration fails partway.
 */
package sorting;

/**
 * Told by AlarmSorter when every alarm it was given has been registered, on the main thread.
 */
public interface SortCallback {

    void onComplete();
}
