/*
 * A preference callback that works from the stored first-launch timestamp. If a stamp exists, it
 * logs the whole days elapsed since then as a retention analytics event. Otherwise it saves the
 * current time as the first-launch stamp.
 */
package app.utils;

import com.quanobex.moonworshipper.App;
import preference.PreferenceManager;
import preference.PrefEvent;
import app.prefs.entries.RetentionDaysEntry;
import app.prefs.store.FirstLaunchTimestampEntry;

public final class DaysChangeHandler implements PreferenceManager.PreferenceCallback {
    final App app;

    DaysChangeHandler(App app) {
        this.app = app;
    }

    @Override
    public void onResult(PrefEvent entry) {
        // The callback is raw-typed, so it depends on the delivered entry being a
        // FirstLaunchTimestampEntry; any other type throws ClassCastException.
        handleUpdate((FirstLaunchTimestampEntry) entry);
    }

    public void handleUpdate(FirstLaunchTimestampEntry updatedPref) {
        Long stamp = updatedPref.getValue();
        // Both null and 0 count as "never recorded". A first run therefore stores a stamp and logs
        // nothing, and later runs log the day count.
        if (stamp != null && stamp != 0L) {
            long days = DaysSinceTracker.INSTANCE.daysSince(updatedPref.getValue());
            this.app.getAnalytics().logEvent(new RetentionDaysEntry(String.valueOf(days)));
        } else {
            this.app.getPreferences().saveAll(new FirstLaunchTimestampEntry(System.currentTimeMillis()));
        }
    }
}
