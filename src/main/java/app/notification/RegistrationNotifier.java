/*
 * Builds, without posting, two notifications for a registration service. The first only names the
 * running service; the second adds explanatory text, an error color and a visible post time. Both
 * open the main activity when tapped and choose the moon or alarm icon by flavor.
 */
package app.notification;

import android.app.Notification;
import com.quanobex.moonworshipper.R;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.quanobex.moonworshipper.ui.main.MainActivity;

import app.utils.ColorCompat;
import app.utils.FlavorUtils;

/**
 * Builds the notifications shown by the registration service.
 */
public final class RegistrationNotifier {

    public static final RegistrationNotifier instance = new RegistrationNotifier();

    private RegistrationNotifier() { }

    /**
     * Uses channel "regitration_service", with a title and no body text. Auto-cancel is not set,
     * so tapping leaves the notification in place.
     */
    public static final Notification buildRegistrationNotification(Context context) {
        Notification build =
                new NotificationCompat.Builder(context, "regitration_service")
                        .setVisibility(1)
                        .setContentTitle(context.getString(R.string.registration_notification_title))
                        .setShowWhen(false)
                        .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                        .setColorized(true)
                        .setSmallIcon(FlavorUtils.isWakeyFlavor() ? R.drawable.ic_notification_moon : R.drawable.ic_notification_alarm)
                        .setContentIntent(PendingIntent.getActivity(context, 10, MainActivity.Launcher.newIntent(context), PendingIntent.FLAG_IMMUTABLE))
                .build();
        return build;
    }

    /**
     * Differs from the running notice in its own channel, its body text, the error color and
     * setShowWhen(true). Both builders use request code 10 and the same launcher intent, so they
     * share one PendingIntent.
     */
    public static final Notification buildRegistrationIssueNotification(Context context) {
        Notification build =
                new NotificationCompat.Builder(context, "registration_service_issue")
                        .setVisibility(1)
                        .setContentTitle(context.getString(R.string.registration_issue_title))
                        .setContentText(context.getString(R.string.registration_issue_text))
                        .setShowWhen(true)
                        .setColor(ColorCompat.getColorCompat(context, R.color.notification_error))
                        .setColorized(true)
                        .setSmallIcon(FlavorUtils.isWakeyFlavor() ? R.drawable.ic_notification_moon : R.drawable.ic_notification_alarm)
                        .setContentIntent(PendingIntent.getActivity(context, 10, MainActivity.Launcher.newIntent(context), PendingIntent.FLAG_IMMUTABLE))
                        .build();
        return build;
    }
}
