/*
 * Names the executors by purpose: disk work reuses the shared single thread, and network work gets
 * a pool.
 */
package app.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory {

    /**
     * Network calls may run side by side, up to this many at once.
     */
    private static final int NETWORK_THREADS = 3;

    /**
     * The same single thread that ExecutorProvider hands out, so disk work stays in order.
     */
    public static Executor diskExecutor() {
        return ExecutorProvider.get();
    }

    /**
     * Each call builds and returns a new three-thread pool.
     */
    public static Executor networkExecutor() {
        return Executors.newFixedThreadPool(NETWORK_THREADS);
    }
}
