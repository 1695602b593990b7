/*
 * Builds the Notification objects shown while an alarm rings, plus a plain notice for the running
 * alarm service, and returns them without posting. The three ringing builders follow one recipe: a
 * silent, colorized notification on the "alarm" channel whose tap and full-screen intents both
 * open the activity class chosen by AlarmActivityProvider. Each writes an alarm id into the intent
 * action and into an "id" extra, then adds an optional snooze action and a dismiss action that is
 * always present. They differ in title and text, and in the id they send: the stored alarm's id,
 * -1 for the test build, or -12345 for the demo build.
 */
package app.notification;

import android.app.Notification;
import com.quanobex.moonworshipper.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.achievements.model.Alarm;
import app.config.AlarmActivityProvider;
import app.utils.ColorCompat;
import app.utils.DateFormatter;
import app.utils.FlavorUtils;
import alarm3.AlarmIntents;

/**
 * Builds the notifications shown while an alarm is ringing.
 */
public final class AlarmNotifier {

    /**
     * The static builders call the private createAlarmIntent through this single instance.
     */
    public static final AlarmNotifier instance = new AlarmNotifier();

    private AlarmNotifier() { }

    /**
     * Builds the ringing notification for the given alarm, or for a test run when isTest is set.
     */
    public static final Notification buildAlarmNotification(Alarm alarm, Context context, String timeFormatOverride, boolean isTest, boolean showSnoozeButton) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        // With a note, the title is the resource title followed by " - " and the note, so note
        // "Gym" gives "<title> - Gym"; without a note, the plain resource title is used.
        String title;
        if (isTest) {
            title = "Click to View Alarm";
        } else {
            title = context.getString(R.string.notification_alarm_title) + (alarm.hasNote() ? " - " + alarm.getNote() : "");
        }

        builder.setForegroundServiceBehavior(1);

        // No sound is attached to the notification itself. The text is the alarm's own formatted
        // time, and the small icon depends on the flavor: the moon icon for the wakey flavor, the
        // alarm icon otherwise.
        builder.setContentTitle(title)
                .setVisibility(1)
                .setContentText(alarm.getFormattedTime(timeFormatOverride))
                .setSound(null)
                .setShowWhen(false)
                .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                .setColorized(true)
                .setSmallIcon(FlavorUtils.isWakeyFlavor() ? R.drawable.ic_notification_moon : R.drawable.ic_notification_alarm)
                .setAutoCancel(true);

        Intent mAlarmIntent = instance.createAlarmIntent(context);
        // PendingIntent matching compares actions but not extras, so putting the id in the action
        // keeps alarms apart. Alarm 7 gets action "7" and its own PendingIntent, and
        // FLAG_UPDATE_CURRENT then refreshes the extras of that alarm only.
        mAlarmIntent.setAction(String.valueOf(alarm.getId()));
        mAlarmIntent.putExtra("isTest", isTest);
        mAlarmIntent.putExtra("id", alarm.getId());
        // Only a real alarm gets these launch flags, so only a real alarm clears the existing task
        // when the activity starts; a test run keeps the fresh intent's default flags.
        if (!isTest) {
            mAlarmIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // This intent and the full-screen intent below use the same request code 8 and the same
        // Intent, so both resolve to one PendingIntent. Tapping and the full-screen launch
        // therefore open the same screen with the same extras.
        builder.setContentIntent(PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setFullScreenIntent(fullScreenIntent, true);

        // Snooze is left out on the SnoozeVault flavor whatever showSnoozeButton says; the test
        // and demo builders below check only showSnoozeButton.
        if (!FlavorUtils.isSnoozeVaultFlavor() && showSnoozeButton) {
            builder.addAction(0, context.getString(R.string.notification_snooze), PendingIntent.getBroadcast(context, 4, AlarmIntents.INSTANCE.createSnoozeIntent(isTest), PendingIntent.FLAG_IMMUTABLE));
        }
        // Snooze and dismiss use request codes 4 and 2, with FLAG_IMMUTABLE but without
        // FLAG_UPDATE_CURRENT. Both broadcast intents are built from isTest.
        builder.addAction(0, context.getString(R.string.notification_dismiss), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissIntent(isTest), PendingIntent.FLAG_IMMUTABLE));

        Notification build = builder.build();
        return build;
    }

    /**
     * Builds a generic ringing notification that is not tied to a stored alarm.
     */
    public static final Notification buildTestAlarmNotification(Context context, String timeFormatOverride, boolean isTest, boolean showSnoozeButton) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        // The text is the current clock time formatted with timeFormatOverride, because no stored
        // ring time is available here.
        mBuilder.setContentTitle(context.getString(R.string.notification_alarm_title))
                .setVisibility(1)
                .setForegroundServiceBehavior(1)
                .setContentText(DateFormatter.formatTime(System.currentTimeMillis(), timeFormatOverride))
                .setSound(null)
                .setShowWhen(false)
                .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                .setColorized(true)
                .setSmallIcon(FlavorUtils.isWakeyFlavor() ? R.drawable.ic_notification_moon : R.drawable.ic_notification_alarm)
                .setAutoCancel(true);


        Intent mAlarmIntent = instance.createAlarmIntent(context);
        // The fixed id -1 goes into both the action and the extra, so every test build maps to the
        // same PendingIntent and each call refreshes its extras.
        mAlarmIntent.setAction(String.valueOf(-1));
        mAlarmIntent.putExtra("isTest", isTest);
        mAlarmIntent.putExtra("id", -1);
        if (!isTest) {
            mAlarmIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setFullScreenIntent(fullScreenIntent, true);

        if (showSnoozeButton) {
            mBuilder.addAction(0, context.getString(R.string.notification_snooze), PendingIntent.getBroadcast(context, 4, AlarmIntents.INSTANCE.createSnoozeIntent(isTest), PendingIntent.FLAG_IMMUTABLE));
        }
        mBuilder.addAction(0, context.getString(R.string.notification_dismiss), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissIntent(isTest), PendingIntent.FLAG_IMMUTABLE));

        Notification build = mBuilder.build();
        return build;
    }

    /**
     * Builds the ringing notification used for the demo alarm.
     */
    public static final Notification buildDemoAlarmNotification(Context context, String timeFormatOverride, boolean isTest, boolean showSnoozeButton) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        // Unlike the other builders, the demo uses its own title and the demo icon on every
        // flavor, and it sets the category by reusing the "alarm" channel string.
        String title = context.getString(R.string.demo_alarm_title);

        builder.setForegroundServiceBehavior(1);

        builder.setContentTitle(title)
                .setVisibility(1)
                .setContentText(DateFormatter.formatTime(System.currentTimeMillis(), timeFormatOverride))
                .setSound(null)
                .setShowWhen(false)
                .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                .setColorized(true)
                .setSmallIcon(R.drawable.ic_notification_demo)
                .setCategory(NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true);

        Intent mAlarmIntent = instance.createAlarmIntent(context);
        // -12345 keeps the demo's action apart from the test build's "-1", so the demo and test
        // PendingIntents do not overwrite each other's extras.
        mAlarmIntent.setAction(String.valueOf(-12345));
        mAlarmIntent.putExtra("isTest", isTest);
        mAlarmIntent.putExtra("id", -12345);
        if (!isTest) {
            mAlarmIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        builder.setContentIntent(PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setFullScreenIntent(fullScreenIntent, true);

        if (showSnoozeButton) {
            builder.addAction(0, context.getString(R.string.notification_snooze), PendingIntent.getBroadcast(context, 4, AlarmIntents.INSTANCE.createSnoozeIntent(isTest), PendingIntent.FLAG_IMMUTABLE));
        }
        builder.addAction(0, context.getString(R.string.notification_dismiss), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissIntent(isTest), PendingIntent.FLAG_IMMUTABLE));

        Notification build = builder.build();
        return build;
    }

    /**
     * Builds the notice for the running alarm service: a title only, with no text, no tap intent
     * and no actions, and the moon icon on every flavor.
     */
    public static final Notification buildInfoNotification(Context context) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        mBuilder.setForegroundServiceBehavior(1);

        mBuilder.setContentTitle(context.getString(R.string.alarm_service_running))
                .setSound(null)
                .setShowWhen(false)
                .setColor(ColorCompat.getColorCompat(context, R.color.notification_accent))
                .setColorized(true)
                .setSmallIcon(R.drawable.ic_notification_moon)
                .setAutoCancel(true);

        Notification build = mBuilder.build();
        return build;
    }

    /**
     * Base intent for every ringing notification; the target activity class comes from
     * AlarmActivityProvider at runtime, and callers add the action, extras and flags.
     */
    private final Intent createAlarmIntent(Context context) {
        return new Intent(context, AlarmActivityProvider.INSTANCE.getActivityClass());
    }
}
