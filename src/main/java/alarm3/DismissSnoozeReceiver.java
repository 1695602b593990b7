/*
 * Turns the dismiss and snooze broadcasts into calls on an AlarmActionListener, always tagged with
 * the Notification source. createIntentFilter supplies the two actions it handles, for use when
 * the receiver is registered.
 */
package alarm3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class DismissSnoozeReceiver extends BroadcastReceiver {
    private final AlarmActionListener callback;

    public DismissSnoozeReceiver(AlarmActionListener callback) {
        this.callback = callback;
    }

    public final IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.dismiss");
        filter.addAction("action.snooze");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, a missing action or an unknown action does nothing; isTest defaults to
        // false.
        boolean isTest = intent != null ? intent.getBooleanExtra("isTest", false) : false;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Switches on the string hash first and confirms with equals, so a hash collision
            // cannot trigger the wrong action.
            int hashCode = action.hashCode();
            if (hashCode != 257600210) {
                if (hashCode == 996437150) {
                    if (action.equals("action.snooze")) {
                        callback.snooze(AlarmSource.Notification, isTest);
                    }
                }
            } else if (action.equals("action.dismiss")) {
                callback.dismiss(AlarmSource.Notification, isTest);
            }
        }
    }
}
