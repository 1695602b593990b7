/*
 * Holds one Context and hands the same object to every caller, so all storage opened through a
 * component shares it.
 */
package injection;

import android.content.Context;

/**
 * Provides the context the app's storage is opened with (the locale-wrapped base context).
 */
public final class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return this.context;
    }
}
