/*
 * Records a popup's outcome by tag. It logs a dismissed or completed analytics event and stores
 * the result code in global prefs under a key built from a string resource and the tag; isAnswered
 * reads that key back.
 */
package app.utils;

import android.content.Context;

import analytics.events.PopupCompletedEvent;
import analytics.events.PopupDismissedEvent;
import app.location.LocationActivity;
import com.quanobex.moonworshipper.R;
import prefstore.GlobalPrefs;

public abstract class SnoozeResultHandler {

    private static String notificationTag(Context context, String tag) {
        return String.format("%s_%s", context.getString(R.string.notification_popup_tag), tag);
    }

    public static void handleResult(LocationActivity activity, String tag, int resultCode) {
        // A code of -1 logs a dismissed event and 1 logs a completed event; any other code logs
        // nothing but is still stored.
        if (resultCode == -1) {
            activity.getApp().getAnalytics().logEvent(new PopupDismissedEvent(tag));
        } else if (resultCode == 1) {
            activity.getApp().getAnalytics().logEvent(new PopupCompletedEvent(tag));
        }

        GlobalPrefs.putInt(notificationTag(activity, tag), resultCode);
    }

    /** Whether the popup under this tag got its answer (a result stored by handleResult). */
    public static boolean isAnswered(Context context, String tag) {
        // A stored 0 and a missing key both read as 0 here, so either one reports the popup as
        // unanswered.
        return GlobalPrefs.getInt(notificationTag(context, tag), 0) != 0;
    }
}
