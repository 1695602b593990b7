/*
 * Computes the whole days elapsed since the stored first-launch timestamp. observeDays reads the
 * timestamp asynchronously and passes the count to a DayListener. observeDaysAndReset sends the
 * same read through DaysChangeHandler, which logs the count or records a first timestamp.
 */
package app.utils;

import com.quanobex.moonworshipper.App;

import org.jetbrains.annotations.NotNull;

import preference.PreferenceManager;
import app.prefs.store.FirstLaunchTimestampEntry;

import java.util.concurrent.TimeUnit;

public final class DaysSinceTracker {

    public static final DaysSinceTracker INSTANCE = new DaysSinceTracker();

    private DaysSinceTracker() {}

    public static final void observeDays(@NotNull App app, @NotNull DayListener listener) {
        app.getPreferences().getAsync(new FirstLaunchTimestampEntry(), new PreferenceManager.PreferenceCallback<FirstLaunchTimestampEntry>() {
            @Override
            public void onResult(FirstLaunchTimestampEntry entry) {
                handleUpdate(entry);
            }

            public void handleUpdate(FirstLaunchTimestampEntry updatedPref) {
                long days = INSTANCE.daysSince(updatedPref.getValue());
                listener.onDaysChanged(days);
            }
        });
    }

    public final long daysSince(long history) {
        long today = System.currentTimeMillis();

        long delta = today - history;
        // toDays truncates toward zero. For example, a 47-hour delta (169,200,000 ms) gives 1 day,
        // and a timestamp in the future gives zero or a negative count.
        return TimeUnit.MILLISECONDS.toDays(delta);
    }


    public static final void observeDaysAndReset(@NotNull App app) {
        app.getPreferences().getAsync(new FirstLaunchTimestampEntry(),
                new DaysChangeHandler(app));
    }

    public interface DayListener {
        void onDaysChanged(long days);
    }
}
