/*
 * Builds a silent, colorized notification on the "alarm" channel with a title and text supplied by
 * the caller; tapping it opens the ringtone picker.
 */
package app.notification;

import android.app.Notification;
import com.quanobex.moonworshipper.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

import app.utils.ColorCompat;
import app.utils.FlavorUtils;

/**
 * Handles building Ringtone Picker notifications.
 */
public final class RingtonePickerNotifier {

    public static final RingtonePickerNotifier instance = new RingtonePickerNotifier();

    private RingtonePickerNotifier() { }

    /**
     * The notification is returned without being posted and is removed when tapped.
     */
    public static final Notification buildRingtoneNotification(Context context, String title, String text) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        Notification notification;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        mBuilder.setContentTitle(title)
                .setContentText(text)
                .setVisibility(1)
                .setSound(null)
                .setShowWhen(false)
                .setColor(ColorCompat.getColorCompat(context, R.color.notification_ringtone))
                .setColorized(true)
                .setSmallIcon(FlavorUtils.isWakeyFlavor() ? R.drawable.ic_notification_moon : R.drawable.ic_notification_alarm)
                .setAutoCancel(true);

        // The picker is launched with the "noSave" extra set to true.
        Intent intent = new Intent(context, RingtonePickerActivity.class);
        intent.putExtra("noSave", true);
        // Request code 10 with FLAG_UPDATE_CURRENT means repeated builds reuse one PendingIntent
        // and refresh its extras.
        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        mBuilder.setContentIntent(fullScreenIntent);
        notification = mBuilder.build();
        return notification;
    }
}
