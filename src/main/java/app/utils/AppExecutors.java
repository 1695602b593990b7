/*
 * Bundles three executors so callers can choose where work runs. The disk and network executors
 * come from ExecutorFactory, and the main executor posts each task to the main thread. The public
 * constructor builds all three once, and the getters only return the stored instances.
 */
package app.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class AppExecutors {

    private final Executor diskExecutor;

    private final Executor networkExecutor;

    private final Executor mainExecutor;

    public AppExecutors() {
        this(ExecutorFactory.diskExecutor(), ExecutorFactory.networkExecutor(), new MainThreadExecutor());
    }

    private AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainThreadExecutor) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainThreadExecutor;
    }

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * The handler is bound to the main Looper, so posted Runnables run on the UI thread in the
         * order they were posted. They run later even when execute is called from the main thread
         * itself.
         */
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
