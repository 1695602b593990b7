package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.v_2;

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

    public static final AlarmNotifier instance = new AlarmNotifier();

    private AlarmNotifier() { }

    /**
     * Builds the ringing notification for the given alarm, or for a test run when isTest is set.
     */
    public static final Notification buildAlarmNotification(Alarm alarm, Context context, String timeFormatOverride, boolean isTest, boolean showSnoozeButton) {
        // Every ringing builder in this class posts to the shared "alarm" channel.
        String NOTIFICATION_CHANNEL_ID = "alarm";
        v_2.e_2 builder = new v_2.e_2(context, NOTIFICATION_CHANNEL_ID);

        String title;
        // Test runs get a fixed English title instead of the resource string.
        if (isTest) {
            title = "Click to View Alarm";
        } else {
            // The " - note" suffix is added only when hasNote is true.
            title = context.getString(2132017216) + (alarm.hasNote() ? " - " + alarm.getNote() : "");
        }

        builder.o(1);

        builder.l(title)
                .z(1)
                .k(alarm.getFormattedTime(timeFormatOverride))
                .v(null)
                .t(false)
                .h(ColorCompat.getColorCompat(context, 2131100636))
                .i(true)
                .u(FlavorUtils.isWakeyFlavor() ? 2131231186 : 2131231051)
                .e(true);

        Intent mAlarmIntent = instance.createAlarmIntent(context);
        // The action carries the alarm id because PendingIntent matching compares actions but not
        // extras. Alarm 7 gets action "7" and so its own PendingIntent under request code 8.
        mAlarmIntent.setAction(String.valueOf(alarm.getId()));
        mAlarmIntent.putExtra("isTest", isTest);
        mAlarmIntent.putExtra("id", alarm.getId());
        // Only real alarms start in a new, cleared task. Test launches keep the intent's default
        // flags.
        if (!isTest) {
            mAlarmIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        builder.j(PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // This uses the same request code and intent as the content intent above, so both resolve
        // to one PendingIntent.
        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.p(fullScreenIntent, true);

        // The snooze action is left out in the SnoozeVault flavor or when showSnoozeButton is
        // false. Dismiss is always added.
        if (!FlavorUtils.isSnoozeVaultFlavor() && showSnoozeButton) {
            // Without FLAG_UPDATE_CURRENT, a matching PendingIntent that already exists keeps its
            // earlier extras.
            builder.a(0, context.getString(2132017220), PendingIntent.getBroadcast(context, 4, AlarmIntents.INSTANCE.createSnoozeIntent(isTest), PendingIntent.FLAG_IMMUTABLE));
        }
        builder.a(0, context.getString(2132017217), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissIntent(isTest), PendingIntent.FLAG_IMMUTABLE));

        Notification build = builder.b();
        return build;
    }

    /**
     * Builds a generic ringing notification that is not tied to a stored alarm.
     */
    public static final Notification buildTestAlarmNotification(Context context, String timeFormatOverride, boolean isTest, boolean showSnoozeButton) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        v_2.e_2 mBuilder = new v_2.e_2(context, NOTIFICATION_CHANNEL_ID);

        mBuilder.l(context.getString(2132017216))
                .z(1)
                .o(1)
                .k(DateFormatter.formatTime(System.currentTimeMillis(), timeFormatOverride))
                .v(null)
                .t(false)
                .h(ColorCompat.getColorCompat(context, 2131100636))
                .i(true)
                .u(FlavorUtils.isWakeyFlavor() ? 2131231186 : 2131231051)
                .e(true);


        Intent mAlarmIntent = instance.createAlarmIntent(context);
        // Action and extra are both -1, so every call of this method shares one PendingIntent,
        // refreshed by FLAG_UPDATE_CURRENT.
        mAlarmIntent.setAction(String.valueOf(-1));
        mAlarmIntent.putExtra("isTest", isTest);
        mAlarmIntent.putExtra("id", -1);
        if (!isTest) {
            mAlarmIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        mBuilder.j(PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.p(fullScreenIntent, true);

        // Unlike buildAlarmNotification, the flavor is not checked here.
        if (showSnoozeButton) {
            mBuilder.a(0, context.getString(2132017220), PendingIntent.getBroadcast(context, 4, AlarmIntents.INSTANCE.createSnoozeIntent(isTest), PendingIntent.FLAG_IMMUTABLE));
        }
        mBuilder.a(0, context.getString(2132017217), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissIntent(isTest), PendingIntent.FLAG_IMMUTABLE));

        Notification build = mBuilder.b();
        return build;
    }

    /**
     * Builds the ringing notification used for the demo alarm.
     */
    public static final Notification buildDemoAlarmNotification(Context context, String timeFormatOverride, boolean isTest, boolean showSnoozeButton) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        v_2.e_2 builder = new v_2.e_2(context, NOTIFICATION_CHANNEL_ID);

        String title = context.getString(2132017773);

        builder.o(1);

        builder.l(title)
                .z(1)
                .k(DateFormatter.formatTime(System.currentTimeMillis(), timeFormatOverride))
                .v(null)
                .t(false)
                .h(ColorCompat.getColorCompat(context, 2131100636))
                .i(true)
                .u(2131231202)
                .f(NOTIFICATION_CHANNEL_ID)
                .e(true);

        Intent mAlarmIntent = instance.createAlarmIntent(context);
        // The action -12345 keeps the demo PendingIntent apart from the -1 one built for the
        // generic notification.
        mAlarmIntent.setAction(String.valueOf(-12345));
        mAlarmIntent.putExtra("isTest", isTest);
        mAlarmIntent.putExtra("id", -12345);
        if (!isTest) {
            mAlarmIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        builder.j(PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 8, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.p(fullScreenIntent, true);

        if (showSnoozeButton) {
            builder.a(0, context.getString(2132017220), PendingIntent.getBroadcast(context, 4, AlarmIntents.INSTANCE.createSnoozeIntent(isTest), PendingIntent.FLAG_IMMUTABLE));
        }
        builder.a(0, context.getString(2132017217), PendingIntent.getBroadcast(context, 2, AlarmIntents.INSTANCE.createDismissIntent(isTest), PendingIntent.FLAG_IMMUTABLE));

        Notification build = builder.b();
        return build;
    }

    /**
     * Sets title, colour and icon only. There is no content intent, time text or action.
     */
    public static final Notification buildInfoNotification(Context context) {
        String NOTIFICATION_CHANNEL_ID = "alarm";
        v_2.e_2 mBuilder = new v_2.e_2(context, NOTIFICATION_CHANNEL_ID);

        mBuilder.o(1);

        mBuilder.l(context.getString(2132017759))
                .v(null)
                .t(false)
                .h(ColorCompat.getColorCompat(context, 2131100636))
                .i(true)
                .u(2131231186)
                .e(true);

        Notification build = mBuilder.b();
        return build;
    }

    /**
     * The target activity class is read from AlarmActivityProvider on every call.
     */
    private final Intent createAlarmIntent(Context context) {
        return new Intent(context, AlarmActivityProvider.INSTANCE.getActivityClass());
    }
}
