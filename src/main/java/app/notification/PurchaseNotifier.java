/*
 * On the wakey flavor only, posts an upgrade reminder when three checks pass: the first launch and
 * the last reminder both fall within the past 30 days, and the product holder reports that a
 * purchase is possible. Both timestamps are read fresh from the app preferences. After posting,
 * the current time is written back as the last reminder time, which the next call compares
 * against.
 */
package app.notification;

import android.app.PendingIntent;
import com.quanobex.moonworshipper.R;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import java.util.concurrent.TimeUnit;

import analytics.events.SubscriptionEvent.SubscriptionSource;
import app.prefs.store.FirstLaunchTimestampEntry;
import app.prefs.store.LastPurchaseNotificationTimestampEntry;
import app.utils.ColorCompat;
import app.utils.FlavorUtils;

/**
 * Handles showing reminder notifications about upgrading.
 */
public final class PurchaseNotifier {

    public static final PurchaseNotifier instance = new PurchaseNotifier();

    private PurchaseNotifier() { }

    public static final void showPurchaseReminder(Context context) {
        if(!FlavorUtils.isWakeyFlavor()) {
            return;
        }
        if (context != null) {
            App app = App.Companion.getApp(context);
            // This is the cutoff for the 30-day window. If now is day 40, the cutoff is day 10, so
            // a first launch on day 20 counts as recent and one on day 5 does not.
            long thirtyDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30L);
            Long firstLaunch = ((FirstLaunchTimestampEntry) app.getPreferences().refresh(new FirstLaunchTimestampEntry())).getValue();
            boolean firstLaunchLessThanXDaysAgo = firstLaunch > thirtyDaysAgo;
            Long lastUpgradeNotification = ((LastPurchaseNotificationTimestampEntry) app.getPreferences().refresh(new LastPurchaseNotificationTimestampEntry())).getValue();
            // The same cutoff is applied to the stored time of the previous reminder.
            boolean lastUpgradeNotificationLessThanXDaysAgo = lastUpgradeNotification > thirtyDaysAgo;
            if (firstLaunchLessThanXDaysAgo && lastUpgradeNotificationLessThanXDaysAgo && app.getProductHolder().canPurchase()) {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

                // A fixed id means a new reminder replaces any earlier one still showing.
                int NOTIFICATION_ID = -400;

                Intent intent = SubscriptionActivity.Companion.createIntent(context, SubscriptionSource.Notification);
                // The action button (request code 24) and the body tap (request code 10) both open
                // the subscription screen with the Notification source.
                PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 24, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "purchase_reminder")
                        .setVisibility(1)
                        .setSmallIcon(R.drawable.ic_notification_moon)
                        .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                        .setContentTitle(context.getString(R.string.purchase_reminder_title))
                        .setContentText(context.getString(R.string.purchase_reminder_text))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.purchase_reminder_text)))
                        .setContentIntent(PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                        .addAction(0, context.getString(R.string.purchase_reminder_action), fullScreenIntent)
                        .setShowWhen(false)
                        .setColorized(true)
                        .setAutoCancel(true);
                notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                // The time is recorded only after notify, so a call that shows nothing leaves the
                // stored timestamp unchanged.
                app.getPreferences().writePreference(new LastPurchaseNotificationTimestampEntry(System.currentTimeMillis()));
            }
        }
    }
}
