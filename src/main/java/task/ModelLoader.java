/*
 * Runs a subclass's load() off the main thread and hands its outcome to the main looper: the
 * returned model goes to onSuccess, a thrown exception to onFailure. Subclasses supply only
 * load(). execute() is final, so no subclass can change where the work or the callback runs. Each
 * execute() call runs load() again.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import app.utils.ExecutorProvider;

/**
 * A piece of model work run on the shared disk thread. Its result or its failure is handed to the
 * callback on the main thread.
 */
public abstract class ModelLoader<T> {

    public interface LoadCallback<T> {
        void onSuccess(T model);

        void onFailure(Exception e);
    }

    private final LoadCallback<T> callback;

    protected ModelLoader(LoadCallback<T> callback) {
        this.callback = callback;
    }

    /** Does the work; runs on the disk thread. */
    protected abstract T load() throws Exception;

    public final void execute() {
        // Bound to the main looper rather than the caller's thread, so execute() may be called
        // from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        ExecutorProvider.get().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T model = load();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(model);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }
}
