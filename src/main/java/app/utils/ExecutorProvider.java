/*
 * Creates the one disk thread lazily on the first get and returns that same executor on every
 * later call; nothing here shuts it down.
 */
package app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorProvider {

    /**
     * One background thread shared by all disk and database work, so queued tasks run one at a
     * time and in the order they were submitted.
     */
    private static ExecutorService diskExecutor;

    /**
     * Synchronized, so two threads asking at once cannot each create an executor.
     */
    public static synchronized ExecutorService get() {
        if (diskExecutor == null) {
            diskExecutor = Executors.newSingleThreadExecutor();
        }
        return diskExecutor;
    }
}
