/*
 * A singleton whose onActivityStart takes a LocationActivity and does nothing with it, so calling
 * it has no effect.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;

import app.location.LocationActivity;

public final class ActivityGuard {

    public static final ActivityGuard INSTANCE = new ActivityGuard();

    private ActivityGuard() {}

    public final void onActivityStart(@NotNull final LocationActivity activity) {
        // Intentionally does nothing.
    }
}
