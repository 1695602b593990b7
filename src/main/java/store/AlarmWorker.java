package store;

/**
 * The app's link to the store, set once billing is set up.
 */
public interface AlarmWorker {

    /** Asks the store again for the user's purchases and reports them. */
    void restore();
}
