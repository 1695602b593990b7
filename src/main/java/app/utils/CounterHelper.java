/*
 * Keeps a launch count in preferences as a LaunchCountEntry. getCounter reads it synchronously.
 * incrementCounter reads it asynchronously and saves the value plus one inside the callback.
 */
package app.utils;

import android.app.Activity;
import android.os.Bundle;

import app.location.LocationActivity;
import app.prefs.store.LaunchCountEntry;
import com.quanobex.moonworshipper.App;
import preference.PreferenceManager;

public abstract class CounterHelper {

    public static int getCounter(Activity activity) {
        LaunchCountEntry countEntry = new LaunchCountEntry();
        Integer counter = App.getApp(activity).preferences.readInt(countEntry);
        return counter;
    }

    public static void incrementCounter(LocationActivity activity, Bundle savedInstanceState) {
        // A non-null bundle means the activity is being restored, for example after a rotation, so
        // only a fresh creation increments the count.
        if (savedInstanceState != null) {
            return;
        }
        final App app = activity.getApp();
        LaunchCountEntry countEntry = new LaunchCountEntry();
        app.preferences.getAsync(countEntry, new PreferenceManager.PreferenceCallback<LaunchCountEntry>() {
            @Override
            public void onResult(LaunchCountEntry entry) {
                incrementCount(entry);
            }

            public void incrementCount(LaunchCountEntry entry) {
                Integer counter = entry.getValue();
                // The stored Integer is unboxed and incremented; for example, a stored 4 is saved
                // back as a new entry holding 5.
                int newCounter = counter + 1;
                LaunchCountEntry updatedCount = new LaunchCountEntry(newCounter);
                app.preferences.saveAll(updatedCount);
            }
        });

    }
}
